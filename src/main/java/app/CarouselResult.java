/*
 * Holds one string fixed at construction, possibly null; equals, hashCode and toString read only
 * it.
 */
package app;

import java.util.Objects;

/** The "result" value that app.CarouselLoadedEvent sends. */
public final class CarouselResult {
    private final String value;

    public CarouselResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails instanceof and is unequal; two instances with null values are
        // equal through Objects.equals.
        return other instanceof CarouselResult && Objects.equals(this.value, ((CarouselResult) other).value);
    }

    @Override
    public int hashCode() {
        // Zero for a null value.
        return Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
