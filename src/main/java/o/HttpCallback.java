package o;

/** Where o.HttpRequestTask reports its request's outcome: success, and the response body or the failure's message. */
public interface HttpCallback {
    void onResult(boolean success, String content);
}
