package o;

/** What o.MultiWindowModeChangedInfo's two provide methods give (o.DefaultStrategy, o.JobIntentService$WorkEnqueuer). */
public interface Strategy {
}
