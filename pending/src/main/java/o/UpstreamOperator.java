package o;

/**
 * Operator that derives its R output from an upstream source of T.
 */
public abstract class UpstreamOperator<T, R> extends isAppearanceLightNavigationBars<R> {

  protected final isAppearanceLightNavigationBars<T> source;
  public UpstreamOperator(isAppearanceLightNavigationBars<T> source) {
    this.source = removeTouchExplorationStateChangeListener.Instrument(source, "source is null");
  }

}
