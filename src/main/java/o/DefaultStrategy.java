package o;

/** The o.Strategy that o.StrategyFactory.defaultStrategy() gives. */
public final class DefaultStrategy implements Strategy {
}
