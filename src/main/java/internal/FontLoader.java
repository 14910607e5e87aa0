/*
 * Resolves Typefaces for FontSpecs through a process-wide singleton cache. A lookup tries bundled
 * assets and resources first, then a download from the spec's URL, and otherwise a request to a
 * font provider. Results arrive through TypefaceCallback: synchronously for cache and local hits,
 * and later for downloads and provider requests. Local hits are cached under the family name and
 * downloads under the URL, and getCachedTypeface checks both keys. Provider results are not put in
 * the cache.
 */
package internal;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Pair;

import androidx.core.content.res.ResourcesCompat;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import o.ViewUtils2;

public class FontLoader {
    /**
     * Created on the first getInstance call; every static method goes through this one instance's
     * cache.
     */
    public static FontLoader instance = null;
    public Map<String, Typeface> typefaceCache = new HashMap();

    public static FontLoader getInstance() {
        if (instance == null) {
            instance = new FontLoader();
        }
        return instance;
    }

    /**
     * Resolves a typeface from the cache, the app's assets or resources, a download URL,
     * or the Google Fonts provider, in that order.
     */
    public static void loadTypeface(Context context, FontSpec fontSpec, TypefaceCallback typefaceCallback) {
        if (typefaceCallback == null) {
            return;
        }
        // Invalid input still calls back, with null, so chained callers keep going.
        if (context == null || fontSpec == null || !fontSpec.isValid()) {
            typefaceCallback.onFontLoaded(null);
            return;
        }
        Typeface cachedTypeface = getCachedTypeface(fontSpec);
        if (cachedTypeface != null) {
            typefaceCallback.onFontLoaded(cachedTypeface);
            return;
        }
        Typeface loadLocalTypeface = loadLocalTypeface(context, fontSpec);
        if (loadLocalTypeface != null) {
            getInstance().typefaceCache.put(fontSpec.family, loadLocalTypeface);
            typefaceCallback.onFontLoaded(loadLocalTypeface);
        } else if (!fontSpec.url.equals("")) {
            downloadFontFile(context, fontSpec, typefaceCallback);
        } else {
            requestGoogleFont(context, fontSpec, typefaceCallback);
        }
    }

    public static Typeface getCachedTypeface(FontSpec fontSpec) {
        if (fontSpec == null) {
            return null;
        }
        // The family key is checked before the URL key.
        if (getInstance().typefaceCache.containsKey(fontSpec.family)) {
            return getInstance().typefaceCache.get(fontSpec.family);
        }
        if (getInstance().typefaceCache.containsKey(fontSpec.url)) {
            return getInstance().typefaceCache.get(fontSpec.url);
        }
        return null;
    }

    public static Typeface loadLocalTypeface(Context context, FontSpec fontSpec) {
        String str;
        // An empty family returns null without trying any source.
        if (fontSpec != null && context != null && !(str = fontSpec.family).equals("")) {
            try {
                // Each attempt that throws is logged and the next one is tried: .ttf asset, then
                // .otf asset, then a font resource named after the family.
                Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + str + ".ttf");
                if (createFromAsset != null) {
                    return createFromAsset;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Typeface createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "fonts/" + str + ".otf");
                if (createFromAsset2 != null) {
                    return createFromAsset2;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                Typeface font = ResourcesCompat.getFont(context, context.getResources().getIdentifier(str, "font", context.getPackageName()));
                if (font != null) {
                    return font;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return null;
    }

    public static void downloadFontFile(Context context, FontSpec fontSpec, TypefaceCallback typefaceCallback) {
        try {
            // If the task cannot be started, the callback still receives null.
            new FontDownloadTask(context, fontSpec.url, typefaceCallback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
            typefaceCallback.onFontLoaded(null);
        }
    }

    public static void requestGoogleFont(Context context, FontSpec fontSpec, final TypefaceCallback typefaceCallback) {
        try {
            Boolean bestEffort = Boolean.TRUE;
            // BOLD maps to weight 700 and ITALIC to italic 1.0; besteffort is always true.
            Integer boldWeight = fontSpec.styles.contains("BOLD") ? Integer.valueOf(700) : null;
            Float italic = fontSpec.styles.contains("ITALIC") ? Float.valueOf(1.0f) : null;
            Integer weight = fontSpec.weight;
            // An explicit positive weight takes precedence over the BOLD style
            String buildQuery = buildQuery(fontSpec.family, null, (weight != null && weight.intValue() > 0) ? fontSpec.weight : boldWeight, italic, bestEffort);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the handler also receives the provider's callbacks.
            final Handler handler = new Handler();
            androidx.core.provider.FontsContractCompat.requestFont(context, new androidx.core.provider.FontRequest("com.google.android.gms.fonts", "com.google.android.gms", buildQuery, o.PlotlineResourceIds.Certs.com_google_android_gms_fonts_certs_plotline), new androidx.core.provider.FontsContractCompat.FontRequestCallback() {
                @Override // androidx.core.provider.FontsContractCompat.FontRequestCallback
                public void onTypefaceRequestFailed(int i) {
                    typefaceCallback.onFontLoaded(null);
                }

                @Override // androidx.core.provider.FontsContractCompat.FontRequestCallback
                public void onTypefaceRetrieved(final Typeface typeface) {
                    // Success is reposted to the handler; if the callback throws there, it is
                    // called again with null.
                    handler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            try {
                                typefaceCallback.onFontLoaded(typeface);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                typefaceCallback.onFontLoaded(null);
                            }
                        }
                    });
                }
            }, handler);
        } catch (Exception e2) {
            e2.printStackTrace();
            typefaceCallback.onFontLoaded(null);
        }
    }

    /** Builds a font provider query; returns the bare name when no attribute is given. */
    public static String buildQuery(String str, Float f, Integer num, Float f2, Boolean bool) {
        // Attributes are appended in the order weight, width, italic, besteffort;
        // requestGoogleFont always passes a null width.
        if (num != null || f != null || f2 != null || bool != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("name=");
            sb.append(str);
            if (num != null) {
                sb.append("&weight=");
                sb.append(num);
            }
            if (f != null) {
                sb.append("&width=");
                sb.append(f);
            }
            if (f2 != null) {
                sb.append("&italic=");
                sb.append(f2);
            }
            if (bool != null) {
                sb.append("&besteffort=");
                sb.append(bool);
            }
            return sb.toString();
        }
        return str;
    }

    public static class FontDownloadTask extends AsyncTask {
        public TypefaceCallback callback;
        public Context context;
        public String url;

        public FontDownloadTask(Context context, String str, TypefaceCallback typefaceCallback) {
            this.context = context;
            this.url = str;
            this.callback = typefaceCallback;
        }

        /**
         * Streams the URL into a temp file in the cache directory, named from the two parts
         * returned by splitDomain, and builds the Typeface from that file.
         */
        public Typeface downloadTypeface() {
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new URL(this.url).openStream());
                Pair nameParts = ViewUtils2.splitDomain(this.url);
                if (nameParts == null) {
                    return null;
                }
                String str = (String) nameParts.first;
                String str2 = (String) nameParts.second;
                if (str2 != null && str != null && !str.isEmpty()) {
                    // createTempFile throws when the prefix is shorter than three characters; the
                    // catch turns that into a null result.
                    File createTempFile = File.createTempFile(str, str2, this.context.getCacheDir());
                    fileOutputStream = new FileOutputStream(createTempFile);
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int read = bufferedInputStream.read(bArr);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, read);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    return Typeface.createFromFile(createTempFile);
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // The finally block also closes the streams after early returns and exceptions;
                // close errors are only logged.
                closeQuietly(fileOutputStream);
                closeQuietly(bufferedInputStream);
            }
        }

        private static void closeQuietly(Closeable closeable) {
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void deliver(Typeface typeface) {
            super.onPostExecute(typeface);
            // Even a null result is stored under the URL; loadTypeface treats a null from the
            // cache as a miss.
            FontLoader.getTypefaceCache(FontLoader.getInstance()).put(this.url, typeface);
            TypefaceCallback typefaceCallback = this.callback;
            if (typefaceCallback != null) {
                typefaceCallback.onFontLoaded(typeface);
            }
        }

        @Override // android.os.AsyncTask
        public Object doInBackground(Object[] objArr) {
            return downloadTypeface();
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Object obj) {
            deliver((Typeface) obj);
        }
    }

    public interface TypefaceCallback {
        void onFontLoaded(Typeface typeface);
    }

    public static Map getTypefaceCache(FontLoader fontLoader) {
        return fontLoader.typefaceCache;
    }
}
