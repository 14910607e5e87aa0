package o;

/** The "isAvailable" value of the "RandomStatsDataSwitch" event (o.RandomStatsDataSwitchEvent). */
public final class TypedValues$TriggerType {
    private final boolean value;

    public TypedValues$TriggerType(boolean value) {
        this.value = value;
    }

    public final boolean InstrumentAction() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedValues$TriggerType)) {
            return false;
        }
        TypedValues$TriggerType other = (TypedValues$TriggerType) obj;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
