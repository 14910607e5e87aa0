package o;

import java.util.Objects;

/** The "statusCode" value of the "PluggerLogs" event (o.parse). */
public final class setHorizontalChainStyle {
    private final String value;

    public setHorizontalChainStyle(String value) {
        this.value = value;
    }

    public final String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setHorizontalChainStyle)) {
            return false;
        }
        setHorizontalChainStyle other = (setHorizontalChainStyle) obj;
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
