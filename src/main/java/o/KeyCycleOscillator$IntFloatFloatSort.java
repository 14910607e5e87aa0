package o;

import java.util.Objects;

/** The "collectionId" value of the LeagueCardClicked event (o.LeagueCardClickedEvent), written from the calls. */
public final class KeyCycleOscillator$IntFloatFloatSort {
    private final String value;

    public KeyCycleOscillator$IntFloatFloatSort(String value) {
        this.value = value;
    }

    public String valueOf() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCycleOscillator$IntFloatFloatSort && Objects.equals(this.value, ((KeyCycleOscillator$IntFloatFloatSort) other).value);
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
