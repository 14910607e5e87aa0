package o;

public abstract class MultiWindowModeChangedInfo {
    /**
     * Both factories build a new instance on every call, and nothing is cached.
     */
    static Strategy parentActivityName() {
        return new DefaultStrategy();
    }

    static Strategy workEnqueuer() {
        return new JobIntentService$WorkEnqueuer();
    }
}
