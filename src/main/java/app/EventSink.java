/*
 * Takes recorded actions with content, session, throttle and guide-variant values, plus start.
 */
package app;

public interface EventSink {
    void record(String action, String c2sContentId, String c3sPlaySessionId, String c3sContentId, int c4sOpenThrottleReleaseType, GuideVariant c4sGuideVariant);

    void start();
}
