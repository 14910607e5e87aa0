/*
 * Stores OkHttp cookies in memory keyed by host name, for the life of the jar; both methods
 * synchronize on the jar, so concurrent requests see a consistent map.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

class InMemoryCookieJar implements CookieJar {
    private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

    InMemoryCookieJar() {
    }

    @Override // okhttp3.CookieJar
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        // Each response replaces the whole list for its host, so cookies the response does not
        // resend are dropped.
        this.cookies.put(httpUrl.host(), list);
    }

    @Override // okhttp3.CookieJar
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        List<Cookie> list = this.cookies.get(httpUrl.host());
        // An unknown host gets a new empty list; a known host gets the stored list itself.
        return list == null ? new ArrayList() : list;
    }
}
