/*
 * Immutable value pair of a batch size and an interval, compared and hashed by both fields.
 */
package app;

public final class BatchingConfig {
    private final int batchSize;
    private final long batchInterval;


    public BatchingConfig(int batchSize, long batchInterval) {
        this.batchSize = batchSize;
        this.batchInterval = batchInterval;
    }

    /** Returns the batch size */
    public final int getBatchSize() {
        return batchSize;
    }

    /** Returns the batch interval */
    public final long getBatchInterval() {
        return batchInterval;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatchingConfig)) return false;

        BatchingConfig that = (BatchingConfig) other;
        if (this.batchSize != that.batchSize) return false;
        return this.batchInterval == that.batchInterval;
    }

    @Override
    public int hashCode() {
        // Combines the fields with factor 31; e.g. size 10 and interval 5 give 310 + 5 = 315,
        // since Long.hashCode of a small non-negative long is the long itself.
        return batchSize * 31 + Long.hashCode(batchInterval);
    }

    @Override
    public String toString() {
        return "BatchingConfig(" + "batchSize=" + batchSize + ", " + "batchInterval=" + batchInterval + ')';
    }
}
