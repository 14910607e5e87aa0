package fonts;

/** Optionally implemented by the Application: the clock timers count against (the system clock otherwise). */
public interface TimeProvider {
    long currentTimeMillis();
}
