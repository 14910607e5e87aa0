/*
 * Observer that discards its constructor arguments and every value passed to onNext.
 */
package o;

public final class NoOpErrorObserver implements Callbacks.Observer {

    public NoOpErrorObserver(DialogPopup.Observer observer, Exception e) {}

    @Override
    public final void onNext(Object value) {}
}
