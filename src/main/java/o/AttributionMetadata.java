package o;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** The attribution values that o.AppCreatedEvent and o.AppLaunchedEvent send as the nested map "attributionMetadata". */
public final class AttributionMetadata {
    private final Map<String, Object> values;

    public AttributionMetadata(Map<String, Object> values) {
        this.values = values;
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(this.values);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributionMetadata && Objects.equals(this.values, ((AttributionMetadata) other).values);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.values);
    }

    @Override
    public String toString() {
        return String.valueOf(this.values);
    }
}
