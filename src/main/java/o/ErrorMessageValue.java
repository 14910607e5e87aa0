/*
 * Immutable String wrapper whose equality, hash and text all come from the wrapped value, which
 * may be null.
 */
package o;

import java.util.Objects;

/** The "errorMessage" value of the "RandomStatsData" event (o.RandomStatsDataEvent). */
public final class ErrorMessageValue {
    private final String value;

    public ErrorMessageValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns early when the same instance is compared with itself.
        if (this == obj) {
            return true;
        }
        // Null and objects of any other class fail this check, so such comparisons return false.
        if (!(obj instanceof ErrorMessageValue)) {
            return false;
        }
        ErrorMessageValue other = (ErrorMessageValue) obj;
        return Objects.equals(this.value, other.value);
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
