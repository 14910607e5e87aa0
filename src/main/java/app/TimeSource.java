package app;

/** The clock app.TokenUtils reads (app.SystemTimeSource is the system's). */
public interface TimeSource {
    long currentTimeMillis();
}
