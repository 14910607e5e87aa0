package o;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactContext;

/** The React context of the app that a context belongs to (DreamApplication's). */
public final class ReactContextHolder {
    private ReactContextHolder() {
    }

    public static ReactContext getReactContext(Context context) {
        return ((DreamApplication) context.getApplicationContext()).getReactContext();
    }
}
