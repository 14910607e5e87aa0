/*
 * Turns a listener, a dispatcher and a flag into a Sink. Each accepted value is dropped, and the
 * call runs Dispatcher.dispatch with the three fields set at construction.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class DispatchSink implements Sink {
    public final ResponseListener listener;
    public final Dispatcher dispatcher;
    public final boolean flag;
    public DispatchSink(ResponseListener listener, Dispatcher dispatcher,
                         boolean flag) {
        this.listener = listener;
        this.dispatcher = dispatcher;
        this.flag = flag;
    }


    @Override
    public final void accept(Object obj) {
        Dispatcher.dispatch(this.listener,
                this.dispatcher, flag);
    }
}
