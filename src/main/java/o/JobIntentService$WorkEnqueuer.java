package o;

/** The o.Strategy that o.MultiWindowModeChangedInfo.workEnqueuer() gives. */
public final class JobIntentService$WorkEnqueuer implements Strategy {
}
