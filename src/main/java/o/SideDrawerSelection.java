/*
 * An analytics event for a side-drawer choice that holds a required selection and an optional
 * source and turns them into a map through toMap. Equality and hashing use both fields.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import analytics.SelectionProperty;
import app.SourceProperty;

import java.util.HashMap;
import java.util.Map;

public final class SideDrawerSelection implements AnalyticsEvent {
    private final SelectionProperty selection;
    private final SourceProperty source;

    public SideDrawerSelection(SelectionProperty selection, SourceProperty source) {
        // A null selection is rejected at construction, so toMap and hashCode can dereference it
        // without a check.
        Intrinsics.checkNotNullParameter(selection, "_selection");
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        Map map = new HashMap();
        map.put("eventName", "SideDrawerSelection");
        map.put("selection", this.selection.getValue());
        SourceProperty sourceProperty = this.source;
        // A null source leaves the "source" key out of the map rather than mapping it to null.
        if (sourceProperty != null) {
            map.put("source", sourceProperty.getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SideDrawerSelection)) {
            return false;
        }
        SideDrawerSelection sideDrawerSelection = (SideDrawerSelection) obj;
        if (!Intrinsics.areEqual(this.selection, sideDrawerSelection.selection)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, sideDrawerSelection.source);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with 0 for a null source so the hash agrees
        // with the null-safe equals.
        int hashCode = this.selection.hashCode() * 31;
        SourceProperty sourceProperty = this.source;
        return hashCode + (sourceProperty == null ? 0 : sourceProperty.hashCode());
    }

    @Override
    public String toString() {
        return "SideDrawerSelection(_selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
