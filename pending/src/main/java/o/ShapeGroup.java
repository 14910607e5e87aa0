/*
 * Describes a named group of shape items that can be hidden. toContent wraps the group in a new
 * setQueue with the drawable and layer.
 */
package o;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements sendEvent {
    private final boolean hidden;
    private final List<sendEvent> items;
    private final String name;

    public ShapeGroup(String name2, List<sendEvent> items2, boolean hidden2) {
        this.name = name2;
        // The caller's list is kept by reference and not copied.
        this.items = items2;
        this.hidden = hidden2;
    }

    public String getName() {
        return this.name;
    }

    public List<sendEvent> getItems() {
        return this.items;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override // o.sendEvent
    public setPlaybackToRemote toContent(LottieDrawable drawable, MediaSessionCompat$MediaSessionImplBase$Command layer) {
        return new setQueue(drawable, layer, this);
    }

    public String toString() {
        // Each item prints its own toString; for example a group "g" holding one path prints
        // ShapeGroup{name='g' Shapes: [ShapePath{name=p, index=0}]}.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + '}';
    }
}
