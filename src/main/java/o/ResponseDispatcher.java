package o;

import android.content.Context;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;

/**
 * The owner of o.ContextResponseConsumer's subscription hook (written from that call): like the payments SDK's other
 * subscription hooks, it reports Loading to the listener.
 */
public final class ResponseDispatcher {
    private ResponseDispatcher() {
    }

    public static void dispatch(Context context, ResponseListener listener) {
        listener.onEvent((Response) Response.Loading.INSTANCE);
    }
}
