/*
 * CancelWaitBase subclass that holds a parent and a CancelSignal of TypefaceResult.
 * getConfiguration returns that same signal as its CancellableCallback.
 */
package o;

class ConfigurationCompat$Api24Impl extends CancelWaitBase {

    final UserHandleCompat$Api24Impl parent;

    private final CancelSignal<TypefaceResult> signal;

    @Override
    CancellableCallback getConfiguration() {
        return getSignal();
    }

    ConfigurationCompat$Api24Impl(UserHandleCompat$Api24Impl parent, CancelSignal<TypefaceResult> signal) {
        this.parent = parent;
        this.signal = signal;
    }

    CancelSignal<TypefaceResult> getSignal() {
        return signal;
    }

}
