package app;

/** What app.VolleyResponseListener hands a successful Volley response to (the response itself is not passed). */
public interface RequestHost {
    void handleResponse();
}
