package fonts;

/** Optionally implemented by the Application: the clock timers count against (the system clock otherwise). */
public interface TimeProvider {
    long currentTimeMillis();

    /** The system clock's time, as the chat events stamp it. */
    static long now() {
        return System.currentTimeMillis();
    }
}
