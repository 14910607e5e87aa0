/*
 * Downloads a URL into a file in a folder under a base path, running as a BackgroundTask and
 * reporting states to a DownloadUpdater. download stores the updater and then calls onPreExecute,
 * which reports START. doInBackground opens the connection, creates the root and target folders,
 * checks that the file name stays inside the folder, and copies bytes while publishing percent
 * progress. onProgressUpdate forwards that progress as PROGRESS, and onPostExecute reports
 * COMPLETE and stops the task. Failures in the copy are reported as ERROR, and a copy that ends
 * below 100 percent deletes the file and reports CANCEL.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import com.garmeza.feature.downloader.DownloadState;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FileDownloader extends BackgroundTask implements Downloader {

    private File rootFolder;
    private File folder;
    private DownloadUpdater updater;


    /**
     * The Object-typed overrides cast their argument to the typed overloads below, so an argument
     * of the wrong type throws ClassCastException.
     */
    @Override
    public void onPreExecute(Object params) {
        onPreExecute((DownloadRequest) params);
    }

    @Override
    public Object doInBackground(Object request) {
        return doInBackground((DownloadRequest) request);
    }

    @Override
    public void onProgressUpdate(Object progress) {
        onProgressUpdate((String) progress);
    }

    @Override
    public void onPostExecute(Object result) {
        onPostExecute((DownloadRequest) result);
    }

    @Override
    public void cancel() {
        stop();
    }

    public void onPreExecute(DownloadRequest downloadRequest) {
        Intrinsics.checkNotNullParameter(downloadRequest, "params");
        super.onPreExecute(downloadRequest);
        DownloadUpdater currentUpdater = updater;
        if (currentUpdater != null) {
            // The mask 2 marks the second argument, the message, as defaulted, so START is sent
            // with no message. The same call shape sends CANCEL and COMPLETE further down.
            DownloadUpdater.DefaultImpls.update$default(currentUpdater, DownloadState.START, (String)null, 2, (Object)null);
        }

    }

    public DownloadRequest doInBackground(final DownloadRequest request) {
        try {
            Intrinsics.checkNotNullParameter(request, "request");
            int fileLength;
            BufferedInputStream bInput = null;
            FileOutputStream fOutput = null;
            // Streams of a finished copy are closed after the try, failed ones in finally
            boolean copied = false;

            try {
                String destinationUrl = request.getUrl();
                URL url = new URL(destinationUrl);
                URLConnection conn = url.openConnection();
                conn.connect();
                // mkdir creates only the final directory level, so the root folder must exist
                // before the download folder inside it is made.
                File parentFolder = DownloadFileUtils.getRootFolder(request.getBasePath());
                rootFolder = parentFolder;
                if (parentFolder == null) {
                    // Throws the same error a Kotlin uninitialized lateinit access would, which
                    // the catch below then reports as ERROR.
                    Intrinsics.throwUninitializedPropertyAccessException("rootFolder");
                }

                if (!parentFolder.exists()) {
                    parentFolder.mkdir();
                }

                File downloadFolder = DownloadFileUtils.getFolder(request.getFolderName(), request.getBasePath());
                folder = downloadFolder;
                if (downloadFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                }

                if (!downloadFolder.exists()) {
                    downloadFolder.mkdir();
                }

                // The length is -1 when the server sends none, and copy divides by this value.
                fileLength = conn.getContentLength();
                // The data is read from the same connection that gave the length above.
                InputStream input = conn.getInputStream();
                bInput = new BufferedInputStream(input, 8192);
                File targetFolder = folder;
                if (targetFolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folder");
                }

                // The name is joined to the folder path with "/" before any check, so it may
                // contain separators or "..".
                String fullFileName = targetFolder.getAbsoluteFile().toString() + "/" + request.getFileName();
                String folderPath = targetFolder.getCanonicalPath();
                String filePath = new File(fullFileName).getCanonicalPath();
                // Canonical paths resolve ".." and links before the check. For example, folder
                // /d/f with name "../x" resolves to /d/x, which lacks the prefix "/d/f/" and is
                // rejected. Adding the separator to the prefix also rejects a sibling such as
                // /d/f2/x.
                if (!filePath.startsWith(folderPath + File.separator)) {
                    throw new IOException("File name resolves outside the download folder: " + request.getFileName());
                }
                fOutput = new FileOutputStream(fullFileName);
                copy(fileLength, bInput, fOutput, request);
                copied = true;
            } catch (Exception ex) {
                if (updater != null) {
                    updater.update(DownloadState.ERROR, ex.getMessage());
                }
            } finally {
                if (!copied) {
                    if (fOutput != null) {
                        // The output is flushed and closed before the input, and each stream only
                        // if it was opened before the failure.
                        fOutput.flush();
                    }

                    if (fOutput != null) {
                        fOutput.close();
                    }

                    if (bInput != null) {
                        bInput.close();
                    }
                }

            }

            if (copied) {
                fOutput.flush();
                fOutput.close();
                bInput.close();
            }

            return request;
        } catch (IOException closeError) {
            // IOException thrown while flushing or closing leaves here as an undeclared exception
            // via rethrow.
            throw rethrow(closeError);
        }
    }

    /**
     * Copies 1024-byte chunks while the task's running flag is true, publishing a percent after
     * each chunk. For example, with fileLength 4096 the first chunk gives 100 × 1024 / 4096 = 25.
     * With fileLength 0 the long division throws ArithmeticException.
     */
    public final void copy(int fileLength, InputStream bInput, OutputStream fOutput, DownloadRequest request) throws IOException {
        Intrinsics.checkNotNullParameter(bInput, "input");
        Intrinsics.checkNotNullParameter(fOutput, "output");
        Intrinsics.checkNotNullParameter(request, "request");
        byte[] data = new byte[1024];
        long total = 0L;
        int progress = 0;
        // The running flag is checked after each read, so after a stop one chunk has been read but
        // is never written.
        for (int count = 0; (count = bInput.read(data)) != -1 && Intrinsics.areEqual(getRunning().get(), true); ) {
            total += (long) count;
            // The percent is published before the chunk is written, so 100 can be reported before
            // the last bytes reach the file.
            progress = (int) (100 * total / fileLength);
            publishProgress(String.valueOf(progress));
            fOutput.write(data, 0, count);
        }

        // The last computed percent is passed on, or 0 when nothing was read. A fileLength of -1
        // makes it negative, so that download is treated as incomplete.
        finishDownload(progress, request);
    }

    public final void finishDownload(int progress, DownloadRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // An incomplete download is deleted and reported as cancelled
        if (progress != 100) {
            // The path is rebuilt from the request's folder, file name and base path through
            // DownloadFileUtils, not taken from the open stream.
            File file = DownloadFileUtils.getFile(request.getFolderName(), request.getFileName(), request.getBasePath());
            file.delete();
            DownloadUpdater currentUpdater = updater;
            if (currentUpdater != null) {
                DownloadUpdater.DefaultImpls.update$default(currentUpdater, DownloadState.CANCEL, (String)null, 2, (Object)null);
            }
        }

    }

    public void onProgressUpdate(String progress) {
        super.onProgressUpdate(progress);
        DownloadUpdater currentUpdater = updater;
        if (currentUpdater != null) {
            // The progress string is the decimal percent published by copy.
            currentUpdater.update(DownloadState.PROGRESS, progress);
        }

    }

    public void onPostExecute(DownloadRequest downloadRequest) {
        super.onPostExecute(downloadRequest);
        DownloadUpdater currentUpdater = updater;
        if (currentUpdater != null) {
            DownloadUpdater.DefaultImpls.update$default(currentUpdater, DownloadState.COMPLETE, (String)null, 2, (Object)null);
        }

        // The task is stopped after COMPLETE has been reported.
        stop();
    }

    @Override
    public void download(DownloadRequest downloadRequest, DownloadUpdater updater) {
        Intrinsics.checkNotNullParameter(downloadRequest, "downloadRequest");
        Intrinsics.checkNotNullParameter(updater, "updater");
        // The updater must be stored before onPreExecute runs so that START reaches it.
        this.updater = updater;
        onPreExecute(downloadRequest);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Under erasure the cast to T is unchecked, so the original exception object is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
