/*
 * Observer that takes a dialog observer and two dividers but keeps none of them, and ignores every
 * value passed to onNext.
 */
package o;

public final class NoOpDividerObserver implements Callbacks.Observer {

    public NoOpDividerObserver(DialogPopup.Observer observer, HorizontalDivider horizontalDivider,
            VerticalDivider verticalDivider) {}

    @Override
    public final void onNext(Object value) {}
}
