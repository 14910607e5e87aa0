package app;

/** A wall clock in milliseconds (app.WallClock is the system's). */
public interface Clock {
    long currentTimeMillis();
}
