/*
 * Runnable whose constructor discards its arguments and whose run does nothing.
 */
package o;

import com.facebook.GraphRequest;

public final class DesignTool implements Runnable {
    public DesignTool(GraphRequest.Callback request, long first, long second) {
    }

    @Override
    public final void run() {
    }
}
