package o;

/** Takes the user-log lines screens write about themselves (the application implements it). */
public interface UserLogSink {
    void log(String line);
}
