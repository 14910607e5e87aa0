package o;

/** The o.Strategy that o.StrategyFactory.workEnqueuer() gives. */
public final class JobIntentService$WorkEnqueuer implements Strategy {
}
