package fonts;

/**
 * Receives the launch-time marks of the start: named timestamps and plain steps.
 */
public interface LaunchTimeRecorder {
    void recordLaunchTime(String name, long ts);

    void recordStep(String event);
}
