/*
 * Static factories that build a new Strategy object on every call.
 */
package o;

public abstract class StrategyFactory {
    static Strategy defaultStrategy() {
        return new DefaultStrategy();
    }

    static Strategy workEnqueuer() {
        return new JobIntentService$WorkEnqueuer();
    }
}
