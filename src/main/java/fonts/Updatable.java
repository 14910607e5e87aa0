/*
 * Observable that adds an abstract update() and a setter taking a consumer of Disposable.
 */
package fonts;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class Updatable<T> extends Observable<T> {
  public abstract void update();

  public abstract void setObserver(Consumer<? super Disposable> pt);
}
