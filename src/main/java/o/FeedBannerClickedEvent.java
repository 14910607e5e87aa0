/*
 * Captures one banner click and turns it into an analytics payload. The constructor requires every
 * value except source. getProperties unwraps each wrapper into a fresh map. equals, hashCode and
 * toString work on the wrapper objects themselves, not on the unwrapped values, and all of them
 * tolerate a null source.
 */
package o;
import common.BannerId;
import app.ImageUrlString;
import app.IdString;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event whose getProperties() builds the payload map. The map keys are the names sent out;
 * renaming one changes the outgoing event.
 */
public final class FeedBannerClickedEvent implements PropertiesEvent {
    private final BannerId bannerId;
    private final IdString id;
    private final ImageUrlString imageUrl;
    private final RedirectUrl redirectUrl;
    private final SlotPositionInt slotPosition;
    private final SourceProperty source;
    private final UtmRedirection utmRedirection;

    public FeedBannerClickedEvent(BannerId bannerId, IdString id, ImageUrlString imageUrl, RedirectUrl redirectUrl, SlotPositionInt slotPosition, SourceProperty source, UtmRedirection utmRedirection) {
        // Every parameter except source is null-checked, so source alone may be null. The other
        // six fields can therefore be dereferenced without guards in getProperties and hashCode.
        // The quoted names are what a failed check reports.
        Intrinsics.checkNotNullParameter(bannerId, "_bannerId");
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(imageUrl, "_imageUrl");
        Intrinsics.checkNotNullParameter(redirectUrl, "_redirectUrl");
        Intrinsics.checkNotNullParameter(slotPosition, "_slotPosition");
        Intrinsics.checkNotNullParameter(utmRedirection, "_utm_redirection");
        this.bannerId = bannerId;
        this.id = id;
        this.imageUrl = imageUrl;
        this.redirectUrl = redirectUrl;
        this.slotPosition = slotPosition;
        this.source = source;
        this.utmRedirection = utmRedirection;
    }

    @Override
    public Map<String, Object> getProperties() {
        // Each call builds a new HashMap, so callers may change the returned map without touching
        // later calls. Its iteration order is not guaranteed to follow the put order here.
        Map<String, Object> map = (Map) new HashMap<>();
        map.put("eventName", "FeedBannerClicked");
        map.put("bannerId", this.bannerId.getValue());
        map.put("id", this.id.getValue());
        map.put("imageUrl", this.imageUrl.getValue());
        map.put("redirectUrl", this.redirectUrl.getValue());
        map.put("slotPosition", this.slotPosition.getValue());
        // A null source leaves the "source" key out altogether rather than storing null, so
        // consumers see six value keys instead of seven.
        SourceProperty source = this.source;
        if (source != null) {
            map.put("source", source.getValue());
        }
        map.put("utm_redirection", this.utmRedirection.getValue());
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedBannerClickedEvent)) {
            return false;
        }
        FeedBannerClickedEvent other = (FeedBannerClickedEvent) obj;
        // The null-safe areEqual matters only for source. For the other fields, which are never
        // null, it behaves like equals.
        if (!Intrinsics.areEqual(this.bannerId, other.bannerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUrl, other.redirectUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, other.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmRedirection, other.utmRedirection)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.bannerId.hashCode();
        int hashCode2 = this.id.hashCode();
        int hashCode3 = this.imageUrl.hashCode();
        int hashCode4 = this.redirectUrl.hashCode();
        int hashCode5 = this.slotPosition.hashCode();
        SourceProperty source = this.source;
        // Each step multiplies the running total by 31 and adds the next field's hash, in
        // declaration order, and a null source adds 0. If all seven hashes were 1, the result is
        // 917087137. With source null it is 917087106, since source sits in the 31 slot.
        return (((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + (source == null ? 0 : source.hashCode())) * 31) + this.utmRedirection.hashCode();
    }

    @Override
    public String toString() {
        // The labels use the underscore parameter names, and each value prints through the
        // wrapper's own toString, not its unwrapped value.
        return "FeedBannerClicked(_bannerId=" + this.bannerId + ", _id=" + this.id + ", _imageUrl=" + this.imageUrl + ", _redirectUrl=" + this.redirectUrl + ", _slotPosition=" + this.slotPosition + ", _source=" + this.source + ", _utm_redirection=" + this.utmRedirection + ')';
    }
}
