package o;

import java.util.Objects;

/** The "stackTrace" value of the "PluggerLogs" event (o.parse). */
public final class setHorizontalChainWeight {
    private final String value;

    public setHorizontalChainWeight(String value) {
        this.value = value;
    }

    public final String Instrument() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof setHorizontalChainWeight)) {
            return false;
        }
        setHorizontalChainWeight other = (setHorizontalChainWeight) obj;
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
