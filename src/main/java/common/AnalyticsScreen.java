/*
 * Wraps a screen name as a value: equality and hashing follow the name alone, and toString returns
 * it unchanged.
 */
package common;

/** The screen that common.AppBackgroundInitiatedEvent sends as "ScreenName". */
public final class AnalyticsScreen {
    private final String name;

    public AnalyticsScreen(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets two null names compare as equal.
        return other instanceof AnalyticsScreen && java.util.Objects.equals(this.name, ((AnalyticsScreen) other).name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0.
        return java.util.Objects.hashCode(this.name);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
