/*
 * Adapts a listener and Direct to a single-argument callback; each accept passes both to
 * Direct.handleResult.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class DirectResponseConsumer implements AccessibilityEventCompat$Api19Impl {
    public final ResponseListener listener;
    public final Direct direct;

    public DirectResponseConsumer(ResponseListener responseListener, Direct direct) {
        this.listener = responseListener;
        this.direct = direct;
    }

    /**
     * The incoming value is discarded; only the two captured fields matter.
     */
    public final void accept(Object obj) {
        Direct.handleResult(this.listener, this.direct);
    }
}
