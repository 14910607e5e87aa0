package o;

import java.util.Objects;

/** The "channelUrl" value of the events o.FeatureEventTracking sends (o.GroupOpenFailedEvent, app.UrlClicked ...), written from their calls. */
public final class KeyCycleOscillator$CycleOscillator {
    private final String value;

    public KeyCycleOscillator$CycleOscillator(String value) {
        this.value = value;
    }

    public String $values() {
        return this.value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCycleOscillator$CycleOscillator && Objects.equals(this.value, ((KeyCycleOscillator$CycleOscillator) other).value);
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
