package app;

/** The host of app.VolleyResponseListener's callback: it hands the call to the request host the listener captured. */
public interface RequestCallbacks {
    static void handleResponse(RequestHost requestHost) {
        requestHost.handleResponse();
    }
}
