/*
 * Volley error listener that ignores the error details and calls
 * RequestErrorHandler.onRequestError on each failure.
 */
package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RequestErrorHandler.onRequestError();
    }
}
