package o;

import java.util.Objects;

/** The "logType" value of the "PluggerLogs" event (o.parse). */
public final class getObject {
    private final String value;

    public getObject(String value) {
        this.value = value;
    }

    public final String InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof getObject)) {
            return false;
        }
        getObject other = (getObject) obj;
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
