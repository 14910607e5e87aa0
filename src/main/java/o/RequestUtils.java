/*
 * Helpers for OkHttp requests: reading a body as UTF-8 text, extending a URL path with GraphQL
 * operation details parsed from a JSON body, and tagging POST URLs with a query parameter built
 * from a string's length and hash. Failures give null or the unchanged URL.
 */
package o;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

import org.json.JSONObject;

public class RequestUtils {
    public static String bodyToString(Request request){
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // Any exception here, including one from a request with no body, makes the method
            // return null.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * A null isGraphQL fails on unboxing inside the try, so the URL comes back unchanged, as it
     * does for malformed JSON.
     */
    public static String appendRequestInfo(String url, String requestContent, Boolean isGraphQL){
        try {
            if(isGraphQL && requestContent != null){
                JSONObject jsonObject = new JSONObject(requestContent);
                if(jsonObject.has("query") && jsonObject.getString("query").split(" ").length > 0) {
                    // The first space-separated token of the query is taken as the operation type,
                    // e.g. "mutation Login {...}" appends "/mutation".
                    String operationType = jsonObject.getString("query").split(" ")[0];
                    url += "/" + operationType;
                }
                if(jsonObject.has("operationName")) {
                    String OperationName=jsonObject.getString("operationName");
                    url += "/androidfull/"+PathSegments.toSegment(OperationName);
                }
            }
        } catch (Exception e) {
        }

        return url;
    }

    public static String cacheIdentifier(String str) {
        if (str != null) {
            // Combines length and hash with "**", e.g. "abc" gives "3**96354".
            return Integer.toString(str.length()) + "**" + Integer.toString(str.hashCode());
        }
        return null;
    }

    public static HttpUrl buildUrl(Request request, String str) {
        HttpUrl.Builder builder = request.url().newBuilder();
        // Only POST requests get the parameter; other methods get their URL rebuilt unchanged.
        if ("POST".equalsIgnoreCase(request.method())) {
            String buildCacheValue = cacheIdentifier(str);
            if (buildCacheValue != null) {
                builder.addQueryParameter("dream11CacheIdentifier", buildCacheValue);
            }
        }
        return builder.build();
    }
}
