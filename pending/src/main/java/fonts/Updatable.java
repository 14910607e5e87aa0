package fonts;

public abstract class Updatable<T> extends StreamSource<T> {
  public abstract void update();

  /**
   * The observer receives Releasable values, not values of type T.
   */
  public abstract void setObserver(ValueConsumer<? super Releasable> pt);
}
