/*
 * Binds a response listener and view into a value consumer: each accepted value is ignored and
 * only triggers notifying that listener with that view.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ListenerBinding implements ValueConsumer {
    public final ResponseListener listener;
    public final ResponseView view;

    public ListenerBinding(ResponseListener responseListener, ResponseView responseView) {
        this.listener = responseListener;
        this.view = responseView;
    }

    @Override
    public final void accept(Object obj) {
        ResponseView.notifyListener(this.listener, this.view);
    }
}
