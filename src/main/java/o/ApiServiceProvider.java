package o;

import com.app.dream11.core.service.HttpInterface;

import common.HttpClient;

/** Gives o.CacheManager the app's REST API (the HttpInterface of the app's common.HttpClient). */
public final class ApiServiceProvider {
    private final HttpClient httpClient;

    public ApiServiceProvider(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public HttpInterface getHttpInterface() {
        return httpClient.getApi();
    }
}
