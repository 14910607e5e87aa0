package o;

import android.content.Context;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements ObjectConsumer {
    public final ResponseListener responseListener;
    public final Context context;

    public ResponseConsumer(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.context, this.responseListener);
    }
}
