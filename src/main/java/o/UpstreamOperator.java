package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Base for RxJava Observable operators that wrap one upstream ObservableSource, stored for
 * subclasses to subscribe to.
 */
public abstract class UpstreamOperator<T, R> extends Observable<R> {

  protected final ObservableSource<T> source;
  public UpstreamOperator(ObservableSource<T> source) {
    // A null source throws NullPointerException with the message "source is null".
    this.source = ObjectHelper.requireNonNull(source, "source is null");
  }

}
