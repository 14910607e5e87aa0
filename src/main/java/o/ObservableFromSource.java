/*
 * Turns any ObservableSource into an Observable by handing each subscriber straight to the source,
 * with no wrapping or extra checks.
 */
package o;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class ObservableFromSource<T> extends Observable<T> {
    final ObservableSource<T> source;

    public ObservableFromSource(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
