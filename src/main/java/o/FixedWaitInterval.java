package o;

/**
 * The wait that a poll response names: always the same number of milliseconds.
 */
final class FixedWaitInterval extends PollWaitInterval {
    private final long millis;

    FixedWaitInterval(long millis) {
        this.millis = millis;
    }

    @Override
    public long getWaitMillis() {
        return millis;
    }
}
