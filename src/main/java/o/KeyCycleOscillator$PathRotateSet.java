package o;

/** The "channel_member_count" value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...), written from their calls. */
public final class KeyCycleOscillator$PathRotateSet {
    private final int value;

    public KeyCycleOscillator$PathRotateSet(int value) {
        this.value = value;
    }

    public int valueOf() {
        return this.value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCycleOscillator$PathRotateSet && this.value == ((KeyCycleOscillator$PathRotateSet) other).value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
