package o;

/**
 * o.RetryConfig's backoff, from its two calls: a copy of another backoff (RetryConfig stores a copy of the caller's),
 * whose getDelay() answers the delay it holds.
 */
public class Backoff {
    private final int delay;

    public Backoff(Backoff other) {
        this.delay = other.delay;
    }

    public int getDelay() {
        return this.delay;
    }
}
