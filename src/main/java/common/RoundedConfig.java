package common;

import java.util.List;

/** What a RoundedView draws (written from RoundedView's calls): the corner radius, the items it spans and its colour. */
public final class RoundedConfig {
    private final float radius;
    private final List<?> items;
    private final int color;

    public RoundedConfig(float radius, List<?> items, int color) {
        this.radius = radius;
        this.items = items;
        this.color = color;
    }

    public float getRadius() {
        return radius;
    }

    public List<?> getItems() {
        return items;
    }

    public int getColor() {
        return color;
    }
}
