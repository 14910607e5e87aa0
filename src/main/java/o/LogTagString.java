/*
 * Holds one string tag immutably; equality and hash follow that string alone, so events with equal
 * tags compare equal.
 */
package o;

import java.util.Objects;

/** The "tag" value of the "DevLogEvent" (o.DevLogEvent) and "PluggerLogs" (o.PluggerLogsEvent) events. */
public final class LogTagString {
    private final String value;

    public LogTagString(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance short-circuits before the type check.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogTagString)) {
            return false;
        }
        LogTagString other = (LogTagString) obj;
        // Objects.equals treats two null tags as equal rather than throwing.
        return Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null tag prints as the text "null".
        return String.valueOf(this.value);
    }
}
