/*
 * Returns this object if it already is a ContentLoadingProgressBar$$ExternalSyntheticLambda2, and
 * otherwise wraps it in a new one.
 */
package o;

public abstract class onPull<T> extends isCutOnSurrogate<T> implements getProtocol<T> {

  public final onPull<T> asWrapped() {
    return (this instanceof ContentLoadingProgressBar$$ExternalSyntheticLambda2) ? this
        : new ContentLoadingProgressBar$$ExternalSyntheticLambda2(this);
  }
}
