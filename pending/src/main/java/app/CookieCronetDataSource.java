/*
 * Wraps a Cronet-backed HttpDataSource so that its requests carry a fixed referer and the cookies
 * most recently received by any instance. Every interface method forwards to the wrapped source,
 * and only the constructor and getResponseHeaders add behaviour. Cookies live in one static map
 * that all instances share. getResponseHeaders stores a response's Set-Cookie values there and
 * reports the response to ResponseTracker, and each later constructor turns the stored values into
 * a Cookie header. A source therefore sends only cookies captured before it was created, and
 * building a new CookieFactory empties the map.
 */
package app;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cronet.CronetDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

public class CookieCronetDataSource implements HttpDataSource {

    /**
     * Shared by every instance and by the factory, and keyed only by "Set-Cookie". The code here
     * synchronizes on the map itself before reading or writing it.
     */
    private static final HashMap<String, List<String>> cookies = new HashMap<>() ;

    /**
     * Target of every forwarded call; the headers set in the constructor are stored on it and take
     * effect at its open.
     */
    private HttpDataSource upstream;

    /**
     * Headers are set here, before any open, from whatever getResponseHeaders stored last. For
     * example, stored ["sid=9; Path=/", "lang=en"] becomes the header "sid=9;lang=en".
     */
    protected CookieCronetDataSource(HttpDataSource upstream){
        this.upstream = upstream;
        setRequestProperty("referer","https://video.example/");
        synchronized (cookies) {
            if(cookies.containsKey("Set-Cookie")){
                String finalCookie = joinCookies(cookies.get("Set-Cookie"));
                setRequestProperty("Cookie", finalCookie);
                logEvent(Log.VERBOSE,"setResponseHeaders","Cookie: [redacted]");
            }
        }
    }

    private static String joinCookies(List<String> cookies){
        // Returns null for a null or empty list, otherwise the name=value part of each value
        // joined with ';'. For example, ["a=1; Path=/", "b=2"] gives "a=1;b=2".
        if (cookies == null || cookies.isEmpty()) return null;
        List<String> pairs = new ArrayList<>();
        for (String c : cookies) {
            // Null entries are skipped, so a list holding only nulls yields an empty string rather
            // than null.
            if (c == null) continue;
            int end = c.indexOf(';');
            pairs.add((end >= 0 ? c.substring(0, end) : c).trim());
        }
        return TextUtils.join(";", pairs);
    }

    @Override
    public void addTransferListener(@NonNull TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(@NonNull DataSpec dataSpec) throws HttpDataSourceException {
        return upstream.open(dataSpec);
    }

    @Nullable
    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws HttpDataSourceException {
        upstream.close();
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        return upstream.read(buffer,offset,readLength);
    }

    @Override
    public void setRequestProperty(@NonNull String name, @NonNull String value) {
        upstream.setRequestProperty(name,value);
    }

    @Override
    public void clearRequestProperty(@NonNull String name) {
        upstream.clearRequestProperty(name);
    }

    @Override
    public void clearAllRequestProperties() {
        upstream.clearAllRequestProperties();
    }

    @Override
    public int getResponseCode() {
        return upstream.getResponseCode();
    }

    @NonNull
    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Only a response with a URI and a Set-Cookie list is captured and tracked; any other
        // response is returned untouched.
        if (upstream.getUri()!=null && upstream.getResponseHeaders()!=null && upstream.getResponseHeaders().get("Set-Cookie")!=null){
            logEvent(Log.VERBOSE,"getResponseHeaders", "Uri "+ upstream.getUri().toString() +" Cookie: [redacted]");
            synchronized (cookies) {
                // Copies the list and replaces the whole previous entry, so cookies from earlier
                // responses are not merged in.
                cookies.put("Set-Cookie", new ArrayList<>(upstream.getResponseHeaders().get("Set-Cookie")));
            }
            List<String> errorTypeValue = upstream.getResponseHeaders().get("X-ERROR-Type");
            // Uses the list's toString, so a header value "timeout" is reported as "[timeout]"; an
            // absent header is reported as "NA".
            String errorType = errorTypeValue != null ? errorTypeValue.toString() : "NA";
            ResponseTracker.Companion.trackResponse(upstream.getUri().toString(), upstream.getResponseHeaders().toString(), upstream.getResponseCode(), errorType);
        }
        return upstream.getResponseHeaders();
    }

    /**
     * Builds wrapped Cronet sources; every setter forwards to the inner Cronet factory and returns
     * this for chaining.
     */
    public static final class CookieFactory implements HttpDataSource.Factory {

        CronetDataSource.Factory cronetFactory;

        public CookieFactory(CronetEngine cronetEngine, Executor executor) {
            // Clears the shared store, so sources from a new factory start without a Cookie header
            // until some response supplies one.
            synchronized (cookies) {
                cookies.clear();
            }
            cronetFactory = new CronetDataSource.Factory(cronetEngine, executor);
        }

        @NonNull
        @Override
        public HttpDataSource createDataSource() {
            final HttpDataSource cronetDataSource = cronetFactory.createDataSource();
            CookieCronetDataSource cookieCronetDataSource = new CookieCronetDataSource(cronetDataSource);
            return cookieCronetDataSource;
        }

        public CookieFactory setHandleSetCookieRequests(boolean handleSetCookieRequests) {
            cronetFactory.setHandleSetCookieRequests(handleSetCookieRequests);
            return this;
        }

        @NonNull
        @Override
        public CookieFactory setDefaultRequestProperties(@NonNull Map<String, String> defaultRequestProperties) {
            // Routes through setRequestProperties so both names configure the same Cronet
            // defaults.
            return setRequestProperties(defaultRequestProperties);
        }

        public CookieFactory setRequestProperties(Map<String, String> defaultRequestProperties) {
            cronetFactory.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }

        public CookieFactory setResetTimeoutOnRedirects(boolean resetTimeoutOnRedirects) {
            cronetFactory.setResetTimeoutOnRedirects(resetTimeoutOnRedirects);
            return this;
        }

        public CookieFactory setReadTimeoutMs(int readTimeoutMs) {
            cronetFactory.setReadTimeoutMs(readTimeoutMs);
            return this;
        }

        public CookieFactory setConnectionTimeoutMs(int connectTimeoutMs) {
            cronetFactory.setConnectionTimeoutMs(connectTimeoutMs);
            return this;
        }

        public CookieFactory setUserAgent(String userAgent) {
            cronetFactory.setUserAgent(userAgent);
            return this;
        }

    }

    /**
     * Messages go to the SDK logger under one fixed tag as "function / message".
     */
    void logEvent(int type, String fn, String msg){
        Logger log = SdkCore.getInstance().getLogger();
        log.log(type, "FCCronetDataSource", fn + " / " + msg);
    }

    /**
     * Returns the shared map itself rather than a copy, so changes made through it reach every
     * later data source.
     */
    static HashMap getCookies(){
        return cookies;
    }
}
