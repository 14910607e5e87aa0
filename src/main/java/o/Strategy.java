package o;

/** What o.StrategyFactory's two provide methods give (o.DefaultStrategy, o.JobIntentService$WorkEnqueuer). */
public interface Strategy {
}
