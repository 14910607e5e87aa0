/*
 * An RxJava consumer that ignores each emitted value and instead passes its stored context and
 * response listener to ResponseDispatcher.dispatch every time it is called.
 */
package o;

import android.content.Context;

import com.alralin.commons.ResponseListener;

public final class ContextResponseConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ResponseListener responseListener;
    public final Context context;

    public ContextResponseConsumer(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.context, this.responseListener);
    }
}
