/*
 * Volley listener that ignores the response body and calls LayoutParamsHelper.reset on each
 * successful response.
 */
package o;

import com.android.volley.Response;

public final class LayoutParamsResponseListener implements Response.Listener {

    @Override      
    public final void onResponse(Object response) {
        LayoutParamsHelper.reset();
    }
    
}
