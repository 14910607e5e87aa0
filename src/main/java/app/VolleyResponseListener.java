/*
 * Volley success listener that ignores the response object and passes its stored RequestHost to
 * RequestCallbacks.handleResponse.
 */
package app;

import com.android.volley.Response;

public final class VolleyResponseListener implements Response.Listener {
    public final RequestHost converter;

    public VolleyResponseListener(RequestHost requestHost) {
        this.converter = requestHost;
    }

    @Override
    public final void onResponse(Object obj) {
        RequestCallbacks.handleResponse(this.converter);
    }
}
