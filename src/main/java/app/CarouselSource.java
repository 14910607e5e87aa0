/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "source" value that app.CarouselLoadedEvent sends. */
public final class CarouselSource {
    private final String value;

    public CarouselSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and is unequal; two null values count as equal.
        return other instanceof CarouselSource && Objects.equals(this.value, ((CarouselSource) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        // A null value prints as "null".
        return String.valueOf(this.value);
    }
}
