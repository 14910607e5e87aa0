/*
 * Performs one HTTP request when run and reports the outcome to a callback. configure must be
 * called first to set the method, address, body, content type, timeout and callback. run then
 * executes the request and delivers either a success flag with the response body, or false with an
 * error text. The callback is dropped after one delivery, so a second run reports to no one unless
 * configure is called again.
 */
package o;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable {
    private HttpCallback callback = null;
    private String method;
    private String url;
    private String body;
    private String contentType;
    private int timeout;

    public void configure(final String method, final String url, final String body, final String contentType, final int timeout, final HttpCallback callback) {
        // A null method defaults to POST and a null content type defaults to JSON.
        this.method = ((method == null) ? "POST" : method);
        this.url = url;
        this.body = body;
        this.contentType = ((contentType == null) ? "application/json" : contentType);
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        final HttpResult result = this.execute();
        this.deliver(result.success, result.message);
    }

    private void deliver(final boolean success, final String content) {
        final HttpCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(success, content);
        }
        // Clearing the callback makes each configured request report at most once.
        this.callback = null;
    }

    private HttpResult execute() {
        HttpURLConnection connection = null;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        ByteArrayOutputStream log = null;
        int httpResponseCode = -1;
        String httpResponseContent = "";
        try {
            connection = (HttpURLConnection)new URL(this.url).openConnection();
            // The same timeout in milliseconds bounds both the connect and each read; a value of 0
            // means no limit.
            connection.setReadTimeout(this.timeout);
            connection.setConnectTimeout(this.timeout);
            try {
                connection.setRequestMethod(this.method);
            }
            catch (ProtocolException ex) {
                // An unsupported method name falls back to POST, and the field is updated too, so
                // the POST branch below is taken.
                this.method = "POST";
                connection.setRequestMethod("POST");
            }
            connection.setRequestProperty("Content-Type", this.contentType);
            // Newlines are stripped so the header value stays on one line.
            connection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent().replaceAll("[\\n]", ""));
            // Only POST requests are sent; any other method reports status -1.
            if (this.method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                // The UTF-8 byte count fixes the request length exactly; a null body ends in the
                // catch branch.
                final byte[] bytes = this.body.getBytes("UTF-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(bytes);
                outputStream.close();
                connection.connect();
                httpResponseCode = connection.getResponseCode();
                inputStream = new BufferedInputStream(connection.getInputStream());
                // The response is copied in 1 KB chunks until read returns -1, then decoded with
                // the platform default charset.
                byte[] read = new byte[1024];
                log = new ByteArrayOutputStream();
                int readLen;
                while ((readLen = inputStream.read(read)) != -1) {
                    log.write(read, 0, readLen);
                }
                httpResponseContent = new String(log.toByteArray());
                log.close();
            }
            // Only 200 counts as success; for example, 204 reports failure with the code in the
            // text.
            if (httpResponseCode == 200) {
                return new HttpResult(true, httpResponseContent);
            }
            return new HttpResult(false, "Status code in HTTP response is not OK: " + httpResponseCode);
        }
        catch (Exception e) {
            // A status of 400 or above makes getInputStream throw, so those responses land here
            // and report the exception message rather than the status text.
            return new HttpResult(false, e.getLocalizedMessage());
        }
        finally {
            // Each close sits in its own try, so one failure does not stop the remaining cleanup.
            try {
                outputStream.close();
            }
            catch (Exception e) {}
            try {
                log.close();
            }
            catch (Exception e) {}
            try {
                inputStream.close();
            }
            catch (Exception e) {}
            try {
                connection.disconnect();
            }
            catch (Exception e) {}
        }
    }

    /**
     * Pairs the success flag with either the response body or an error message.
     */
    static class HttpResult
    {
        public boolean success;
        public String message;

        public HttpResult(final boolean success, final String message) {
            this.success = success;
            this.message = message;
        }
    }
}
