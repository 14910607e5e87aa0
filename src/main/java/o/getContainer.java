package o;

import java.util.Objects;

/** The "message" value of the "DevLogEvent" event (o.getScaleX). */
public final class getContainer {
    private final String value;

    public getContainer(String value) {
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
        if (!(obj instanceof getContainer)) {
            return false;
        }
        getContainer other = (getContainer) obj;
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
