/*
 * Builds an analytics event that records three optional values: flow, selection and source. toMap
 * turns the event into a property map, with eventName fixed to "ChatCarouselScrolled" and one
 * entry for each non-null field. equals, hashCode and toString all work over the same three fields
 * and treat null as an ordinary value.
 */
package analytics;

import o.AnalyticsEvent;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class ChatCarouselScrolled implements AnalyticsEvent {
    private final Flow flow;
    private final Source source;
    private final Selection selection;

    public ChatCarouselScrolled(Flow flow, Selection selection, Source source) {
        this.flow = flow;
        this.selection = selection;
        this.source = source;
    }

    // Each set bit of defaults replaces the matching argument with null.
    public ChatCarouselScrolled(Flow flow, Selection selection, Source source, int defaults) {
        // For example, defaults 5 sets bits 1 and 4, so flow and source become null and only
        // selection is kept.
        this((defaults & 1) != 0 ? (Flow) null : flow, (defaults & 2) != 0 ? (Selection) null : selection, (defaults & 4) != 0 ? (Source) null : source);
    }

    // Event properties; null fields are left out.
    @Override
    public final Map<String, Object> toMap() {
        // A new map is built on every call, so a caller that changes the returned map leaves the
        // event and later calls untouched.
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "ChatCarouselScrolled");
        Flow flow = this.flow;
        if (flow != null) {
            // The map stores the result of getValue rather than the field object itself.
            hashMap.put("flow", flow.getValue());
        }
        Selection selection = this.selection;
        if (selection != null) {
            hashMap.put("selection", selection.getValue());
        }
        Source source = this.source;
        if (source != null) {
            hashMap.put("source", source.getValue());
        }
        return hashMap;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatCarouselScrolled)) {
            return false;
        }
        ChatCarouselScrolled other = (ChatCarouselScrolled) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two events built with the no-argument
        // constructor compare equal.
        if (!Intrinsics.areEqual(this.flow, other.flow) || !Intrinsics.areEqual(this.selection, other.selection) || !Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Flow flow = this.flow;
        int flowHash = flow == null ? 0 : flow.hashCode();
        Selection selection = this.selection;
        int selectionHash = selection == null ? 0 : selection.hashCode();
        Source source = this.source;
        // Null fields add 0, so an event with all fields null hashes to 0, which matches equals.
        return (((flowHash * 31) + selectionHash) * 31) + (source != null ? source.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The labels carry leading underscores, unlike the toMap keys.
        StringBuilder sb = new StringBuilder("ChatCarouselScrolled(_flow=");
        sb.append(this.flow);
        sb.append(", _selection=");
        sb.append(this.selection);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }

    public ChatCarouselScrolled() {
        // Mask 7 sets all three bits, which gives an event whose toMap holds only eventName.
        this(null, null, null, 7);
    }
}
