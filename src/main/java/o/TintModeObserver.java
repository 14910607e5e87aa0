package o;

public final class TintModeObserver implements Callbacks.Observer {

    /**
     * Observer whose onNext ignores every value it receives.
     */
    public TintModeObserver(DialogPopup.Observer observer, Exception e) {}

    @Override
    public final void onNext(Object value) {}
}
