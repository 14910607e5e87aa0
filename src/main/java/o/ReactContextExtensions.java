/*
 * Sends a React Native event through the event dispatcher of the UIManagerModule found on the
 * given context. If the module is missing, the resulting NullPointerException is wrapped in an
 * Exception saying Gesture Handler cannot send the event. That checked exception is rethrown
 * without being declared, through sneakyThrow.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;

public final class ReactContextExtensions {
    public static final void dispatchEvent(ReactContext reactContext, Event<?> event) {
        try {
            Intrinsics.checkNotNullParameter(reactContext, "<this>");
            Intrinsics.checkNotNullParameter(event, "event");
            try {
                NativeModule nativeModule = reactContext.getNativeModule(UIManagerModule.class);
                // checkNotNull throws NullPointerException when the module is absent, and the
                // catch below turns that into the descriptive error.
                Intrinsics.checkNotNull(nativeModule);
                ((UIManagerModule) nativeModule).getEventDispatcher().dispatchEvent(event);
            } catch (NullPointerException e) {
                throw new Exception("Couldn't get an instance of UIManagerModule. Gesture Handler is unable to send an event.", (Throwable) e);
            }
        } catch (Throwable t) {
            // Argument-check failures and any failure from dispatching are rethrown unchanged as
            // well.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
