/*
 * Downloads a web bundle zip and a custom CSS file into app storage on background threads, and
 * reports results through callbacks. Versions, paths and timestamps are kept in the shared
 * preferences SdkPreferences.helper, which must be set before any worker runs; otherwise
 * throwUninitialized is called. updateBundle starts updateWrapperBundle, which fetches a version
 * document and compares it with the stored version. It calls unzipBundle only when the versions
 * differ or the folder is missing, then records the version. fetchCustomCss starts
 * loadCustomCssIfStale, which returns the cached file while it is fresh and otherwise calls
 * downloadCustomCss, which saves the file and records its path and timestamp.
 */
package o;

import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebSdkUpdater {

    public static final WebSdkUpdater INSTANCE = new WebSdkUpdater();

    /**
     * Arguments are checked on the caller's thread, but the callback is later invoked from the new
     * thread, not the caller's.
     */
    public static void updateBundle(String filePath, Callback<? super ai.haptik.android.wrapper.sdk.a, UnitResult> updateBundleStatus) {
        RuntimeChecks.checkParameter(filePath, "filePath");
        RuntimeChecks.checkParameter(updateBundleStatus, "updateBundleStatus");
        new Thread(() -> updateWrapperBundle(updateBundleStatus, filePath)).start();
    }

    /**
     * Reports DOWNLOADING first, then AVAILABLE on success or NOT_AVAILABLE on an I/O or JSON
     * failure.
     */
    public static final void updateWrapperBundle(Callback $updateBundleStatus, String $filePath) {
        try {
            RuntimeChecks.checkParameter($updateBundleStatus, "$updateBundleStatus");
            RuntimeChecks.checkParameter($filePath, "$filePath");
            try {
                $updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.DOWNLOADING);
                URL u = new URL("https://toolassets.haptikapi.com/platform/javascript-xdk/production/wrapper_sdk/version.json");
                // The whole version document is read into memory and decoded with the default
                // charset before parsing.
                String jsonString = new String(UrlStreams.readBytes(u), TextCharsets.defaultCharset);
                JSONObject bundleInfo = new JSONObject(jsonString);
                // getString throws JSONException when either key is absent, which leads to the
                // NOT_AVAILABLE branch.
                String latestBundleVersion = bundleInfo.getString("webSDKVersion");
                String bundleUrl = bundleInfo.getString("package-path");
                // Plain concatenation with a trailing slash, so unzipBundle can append entry names
                // directly; for example "/data/files" becomes "/data/files" plus the fixed
                // subfolder and a final "/".
                String bundleDir = RuntimeChecks.plus($filePath, (Object) "/haptik/");
                SharedPreferences versionPreferences = SdkPreferences.helper;
                // If throwUninitialized returns, the throw null still raises NullPointerException.
                // That exception is neither IOException nor JSONException, so it leaves the thread
                // through rethrow with no final status.
                if (versionPreferences == null) {
                    RuntimeChecks.throwUninitialized("helper");
                    throw null;
                }
                // A missing key reads as empty, which differs from any non-empty remote version
                // and so forces an extraction.
                String currentVersion = versionPreferences.getString("bundle_version_number", "");
                RuntimeChecks.checkNotNull(currentVersion);
                RuntimeChecks.checkExpression(currentVersion, "helper.getString(BUNDLE_VERSION, \"\")!!");
                // Extraction is skipped only when the versions match and the folder exists.
                // unzipBundle overwrites files but never deletes old ones.
                if (!RuntimeChecks.areEqual((Object) currentVersion, (Object) latestBundleVersion) || !new File(bundleDir).exists()) {
                    RuntimeChecks.checkExpression(bundleUrl, "bundleUrl");
                    unzipBundle(bundleUrl, bundleDir);
                }
                // AVAILABLE is reported before the version is saved. apply updates the in-memory
                // preferences at once and writes to disk asynchronously.
                $updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.AVAILABLE);
                RuntimeChecks.checkExpression(latestBundleVersion, "latestBundleVersion");
                RuntimeChecks.checkParameter(latestBundleVersion, "value");
                SharedPreferences preferences = SdkPreferences.helper;
                if (preferences == null) {
                    RuntimeChecks.throwUninitialized("helper");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("bundle_version_number", latestBundleVersion);
                editor.apply();
            } catch (IOException | JSONException e) {
                // Any IOException from the fetch or the extraction, or JSONException from the
                // version document, clears the stored version, so the bundle is not recorded as current.
                $updateBundleStatus.invoke(ai.haptik.android.wrapper.sdk.a.NOT_AVAILABLE);
                // Because the stored version is now empty, the next update sees a mismatch and
                // extracts again.
                RuntimeChecks.checkParameter("", "value");
                SharedPreferences preferences = SdkPreferences.helper;
                if (preferences == null) {
                    RuntimeChecks.throwUninitialized("helper");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("bundle_version_number", "");
                editor.apply();
            }
        } catch (Throwable thrown) {
            // Throwables other than IOException and JSONException leave the worker thread
            // through rethrow without a final status.
            throw rethrow(thrown);
        }
    }

    /**
     * Each entry is written to targetDir plus its name by string concatenation, so targetDir must
     * end with a separator. For example, "/x/b/" plus "css/a.css" gives "/x/b/css/a.css".
     */
    public static void unzipBundle(String bundleUrl, String targetDir) throws IOException {
        new File(targetDir).mkdirs();
        URL u = new URL(bundleUrl);
        u.openConnection();
        InputStream in = new DataInputStream(u.openStream());
        ZipInputStream uncompressedIn = new ZipInputStream(new BufferedInputStream(in));
        try {
            // Computed once. Canonical form resolves ".." and drops the trailing separator, so
            // "/x/b/" becomes "/x/b".
            String targetCanonicalPath = new File(targetDir).getCanonicalPath();
            while (true) {
                ZipEntry entry = uncompressedIn.getNextEntry();
                if (entry == null) {
                    break;
                }
                String entryName = entry.getName();
                File entryFile = new File(RuntimeChecks.plus(targetDir, (Object) entryName));
                // Refuse entries whose names would place them outside the target directory
                String entryCanonicalPath = entryFile.getCanonicalPath();
                // The check accepts only the target itself or a path under it. For entry
                // "../evil", the canonical path "/x/evil" fails and the whole extraction aborts,
                // keeping entries already written. The added separator stops "/x/bad/f" from
                // passing as a prefix match of "/x/b".
                if (!entryCanonicalPath.equals(targetCanonicalPath)
                        && !entryCanonicalPath.startsWith(targetCanonicalPath + File.separator)) {
                    throw new IOException("Zip entry outside of target directory: " + entryName);
                }
                // A file entry needs its parent folder to exist already, either the target or one
                // made by an earlier directory entry; otherwise FileOutputStream throws
                // FileNotFoundException, an IOException.
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    OutputStream unzipOut = new BufferedOutputStream(new FileOutputStream(entryFile));
                    try {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            // On a ZipInputStream, -1 means the end of the current entry, not of
                            // the archive, so the outer loop moves on to the next entry.
                            int length = uncompressedIn.read(buffer);
                            if (length == -1) {
                                break;
                            }
                            unzipOut.write(buffer, 0, length);
                        }
                    } finally {
                        unzipOut.close();
                    }
                }
            }
        } finally {
            // Runs on success and on any failure, including the path check above.
            uncompressedIn.close();
            in.close();
        }
    }

    /**
     * An empty URL is reported as a failure synchronously on the caller's thread, and no thread is
     * started.
     */
    public static void fetchCustomCss(String customCSSFileURL, long downloadIntervalMinutes, String filePath, Callback<? super CustomCssResult, UnitResult> callback) {
        RuntimeChecks.checkParameter(customCSSFileURL, "customCSSFileURL");
        RuntimeChecks.checkParameter(filePath, "filePath");
        RuntimeChecks.checkParameter(callback, "callback");
        if (customCSSFileURL.length() == 0) {
            callback.invoke(new CustomCssResult(false, "Custom CSS URL was empty"));
            return;
        }
        new Thread(() -> loadCustomCssIfStale(downloadIntervalMinutes, customCSSFileURL, filePath, callback)).start();
    }

    /**
     * Reuses the cached file only when it was downloaded recently, the stored URL equals the
     * requested one, and the file exists; otherwise it downloads again.
     */
    public static final void loadCustomCssIfStale(long downloadIntervalMinutes, String $customCSSFileURL, String $filePath, Callback $callback) {
        RuntimeChecks.checkParameter($customCSSFileURL, "$customCSSFileURL");
        RuntimeChecks.checkParameter($filePath, "$filePath");
        RuntimeChecks.checkParameter($callback, "$callback");
        try {
            // Never runs; lets the IOException handler compile, since downloadCustomCss rethrows it unchecked
            if (false) {
                throw (IOException) null;
            }
            CustomCssResult event;
            SharedPreferences timestampPreferences = SdkPreferences.helper;
            if (timestampPreferences == null) {
                RuntimeChecks.throwUninitialized("helper");
                throw null;
            }
            // If no download has been recorded, a fixed past default is used, so the elapsed time
            // is large and a download follows.
            long timestamp = timestampPreferences.getLong("custom_css_download_timestamp", 1640975400000L);
            SharedPreferences urlPreferences = SdkPreferences.helper;
            if (urlPreferences == null) {
                RuntimeChecks.throwUninitialized("helper");
                throw null;
            }
            String getUrl = urlPreferences.getString("custom_css_file_url", "");
            RuntimeChecks.checkNotNull(getUrl);
            RuntimeChecks.checkExpression(getUrl, "helper.getString(CUSTOM_CSS_FILE_URL, \"\")!!");
            long currentTimeMillis = System.currentTimeMillis();
            // Integer division truncates. If the elapsed time is 2.9 units of intervalUnitMillis,
            // the quotient is 2, which counts as fresh when downloadIntervalMinutes is 3.
            if ((currentTimeMillis - timestamp) / TimeConstants.intervalUnitMillis < downloadIntervalMinutes
                    && RuntimeChecks.areEqual((Object) getUrl, (Object) $customCSSFileURL)
                    && new File(RuntimeChecks.plus($filePath, (Object) "/haptik-custom-css/haptik-custom-css.css")).exists()) {
                SharedPreferences localPathPreferences = SdkPreferences.helper;
                if (localPathPreferences == null) {
                    RuntimeChecks.throwUninitialized("helper");
                    throw null;
                }
                String localFilePath = localPathPreferences.getString("custom_css_file_local_path", "");
                RuntimeChecks.checkNotNull(localFilePath);
                RuntimeChecks.checkExpression(localFilePath, "helper.getString(CUSTOM_CSS_FILE_LOCAL_PATH, \"\")!!");
                // The path comes from preferences as stored by downloadCustomCss, not from the
                // file check above.
                event = new CustomCssResult(true, localFilePath);
            } else {
                // An IOException from downloadCustomCss arrives here unchecked through rethrow and
                // is caught by the handler below.
                event = new CustomCssResult(true, downloadCustomCss($customCSSFileURL, $filePath));
            }
            $callback.invoke(event);
        } catch (IOException e) {
            // Builds, for example, "Error while downloading Custom CSS file (timeout)" when the
            // message is "timeout".
            StringBuilder sb = new StringBuilder("Error while downloading Custom CSS file (");
            sb.append(e.getMessage());
            sb.append(')');
            $callback.invoke(new CustomCssResult(false, sb.toString()));
        }
    }

    /**
     * Overwrites one fixed file name each time, records its path and then the current time, and
     * returns the path. Preferences change only after the whole body has been copied.
     */
    public static String downloadCustomCss(String url, String filePath) {
        try {
            RuntimeChecks.checkParameter(url, "url");
            RuntimeChecks.checkParameter(filePath, "filePath");
            String customCssFolderPath = RuntimeChecks.plus(filePath, (Object) "/haptik-custom-css/");
            new File(customCssFolderPath).mkdirs();
            URL u = new URL(url);
            u.openConnection();
            InputStream in = u.openStream();
            InputStream bin = new BufferedInputStream(in);
            OutputStream out = null;
            try {
                out = new FileOutputStream(RuntimeChecks.plus(customCssFolderPath, (Object) "haptik-custom-css.css"));
                byte[] buf = new byte[4096];
                while (true) {
                    int read = bin.read(buf);
                    if (read != -1) {
                        out.write(buf, 0, read);
                    } else {
                        // These streams are closed again in the finally block; by the Closeable
                        // contract, closing an already closed stream has no effect.
                        out.close();
                        bin.close();
                        in.close();
                        // The same path that was written to, normalised by File.getPath, is what
                        // callers and the cache check later reuse.
                        String lastUpdatedFilePath = new File(RuntimeChecks.plus(customCssFolderPath, (Object) "haptik-custom-css.css")).getPath();
                        RuntimeChecks.checkExpression(lastUpdatedFilePath, "localFilePath");
                        RuntimeChecks.checkParameter(lastUpdatedFilePath, "value");
                        SharedPreferences pathPreferences = SdkPreferences.helper;
                        if (pathPreferences == null) {
                            RuntimeChecks.throwUninitialized("helper");
                            throw null;
                        }
                        SharedPreferences.Editor pathEditor = pathPreferences.edit();
                        pathEditor.putString("custom_css_file_local_path", lastUpdatedFilePath);
                        pathEditor.apply();
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences timestampPreferences = SdkPreferences.helper;
                        if (timestampPreferences == null) {
                            RuntimeChecks.throwUninitialized("helper");
                            throw null;
                        }
                        SharedPreferences.Editor timestampEditor = timestampPreferences.edit();
                        timestampEditor.putLong("custom_css_download_timestamp", currentTimeMillis);
                        timestampEditor.apply();
                        return lastUpdatedFilePath;
                    }
                }
            } finally {
                // On a mid-copy failure, the streams are still closed, a partial file is left on
                // disk, and preferences keep their earlier path and timestamp.
                if (out != null) {
                    out.close();
                }
                bin.close();
                in.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass to the caller unchanged, even though the
            // method declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the original object is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
