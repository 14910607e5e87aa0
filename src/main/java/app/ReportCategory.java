/*
 * Holds one category string, null allowed, fixed at construction; Objects.equals and
 * Objects.hashCode make equality and hashing work on null too.
 */
package app;

import java.util.Objects;

/** The "ReportCategory" value of app.MessageReportedEvent, written from its call. */
public final class ReportCategory {
    private final String value;

    public ReportCategory(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // Null or another type fails instanceof and is unequal.
        return other instanceof ReportCategory && Objects.equals(this.value, ((ReportCategory) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
