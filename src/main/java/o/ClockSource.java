package o;

/** A clock whose time is a double of milliseconds (o.TimeProvider is the wall clock). */
public interface ClockSource {
    double now();
}
