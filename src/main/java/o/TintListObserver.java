package o;

public final class TintListObserver implements Callbacks.Observer {

    /**
     * Observer whose onNext ignores every value it receives.
     */
    public TintListObserver(DialogPopup.Observer observer, HorizontalDivider horizontalDivider,
            VerticalDivider verticalDivider) {}

    @Override
    public final void onNext(Object value) {}
}
