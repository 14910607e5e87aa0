package common;

/**
 * The host of common.ErrorResponseListener's Volley error callback (written from it): the listener passes neither
 * the error nor the request, and no file shows more of the handler, so a failed request ends here.
 */
public interface RequestErrorHandler {
    static void onRequestError() {
    }
}
