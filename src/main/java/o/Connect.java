package o;

import com.facebook.GraphRequest;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Connect {

    /** Receive a new {@link GraphRequest}
     * @param request the {@link GraphRequest}
     */
    void onRequest(GraphRequest request);

}
