/*
 * Observer that builds a subscription from the release function and itself at construction. When
 * it becomes active, it hands that subscription and itself to setNumeric.values.
 */
package o;

final class MatchingObserver<T> extends ObservableBoolean$1<T> {
  private final getSupportedActivities<getBottomFadingEdgeStrength> subscription;
  
  public MatchingObserver(addTextChangedListener listener, callPoolingContainerOnRelease<? super ObservableBoolean, ? super getSupportedActivities<? super T>, ? extends Object> release) {
    super(listener, false);
    this.subscription = TextViewKt$addTextChangedListener$2.valueOf(release, this, (getSupportedActivities)this);
  }
  
  @Override
  protected void onActive() {
    setNumeric.values(this.subscription, (getSupportedActivities)this);
  }
}
