/*
 * Declares how requests are issued. Each request method takes a base URI, path, HTTP method,
 * response class, query parameters and headers, and returns a PendingRequest typed by that class;
 * only request also takes a body. Two executors are exposed alongside.
 */
package o;

import android.net.Uri;

import com.giphy.sdk.core.network.api.GPHApiClient;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public interface RequestExecutor {
    ExecutorService executorService();

    Executor executor();

    <T> PendingRequest<T> request(final Uri uri, final String path, final GPHApiClient.HTTPMethod method, final Class<T> responseClass, final Map<String, String> queryParams, final Map<String, String> headers, final Object body);

    <T> PendingRequest<T> requestNoBody(final Uri uri, final String path, final GPHApiClient.HTTPMethod method, final Class<T> responseClass, final Map<String, String> queryParams, final Map<String, String> headers);
}
