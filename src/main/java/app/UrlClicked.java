/*
 * Models one immutable "UrlClicked" event and turns it into a flat map of named properties for
 * callers of PropertiesEvent. The constructor rejects a null channel URL or clicked URL and stores
 * all nine values, which never change afterwards. getProperties copies those fields into a fresh
 * map under fixed string keys and skips the seven optional ones when they are null. equals,
 * hashCode and toString cover the same nine fields in declaration order, so events with equal
 * values act as one key in hash-based collections. Every method only reads fields, so no call
 * order is needed.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import o.OtherUserIdLong;
import o.ClickedUrl;
import o.PropertiesEvent;
import o.ChannelUrlString;
import o.ChannelMemberCountInt;
import o.IsAdminValue;

public final class UrlClicked implements PropertiesEvent {

    /**
     * channelUrl and url are the only fields the constructor guarantees non-null; the other seven
     * may be null, are then left out of the property map and count as 0 in hashCode.
     */
    private final ChannelUrlString channelUrl;
    private final ChannelCustomType channelCustomType;
    private final ChannelMemberCountInt channelMemberCount;
    private final IsAdminValue isAdmin;
    private final IsAppUrl isAppUrl;
    private final IsGroup isGroup;
    private final OtherUserIdLong otherUserId;
    private final Source source;
    private final ClickedUrl url;

    public UrlClicked(ChannelUrlString _channelUrl, ChannelCustomType channelCustomType, ChannelMemberCountInt channelMemberCount, IsAdminValue isAdmin, IsAppUrl isAppUrl, IsGroup isGroup, OtherUserIdLong otherUserId, Source source, ClickedUrl _url) {

        // Each check fails fast with an exception that names the parameter, so the later methods
        // can dereference channelUrl and url without null tests.
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_url, "_url");
        this.channelUrl = _channelUrl;
        // The seven middle arguments are stored unchecked; null here means the property is absent.
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = isAdmin;
        this.isAppUrl = isAppUrl;
        this.isGroup = isGroup;
        this.otherUserId = otherUserId;
        this.source = source;
        this.url = _url;

    }

    /** The event name and its properties; optional properties that are null are left out. */
    @Override
    public Map<String, Object> getProperties() {

        // A new map is built on each call, so a caller that edits the result does not affect the
        // event or later calls; HashMap leaves key order unspecified.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "UrlClicked");
        ChannelUrlString channelUrl = this.channelUrl;

        // No null test is needed, because the constructor rejected a null channel URL.
        map.put("channelUrl", channelUrl.$values());

        // Each optional field is copied to a local, tested and written only when present; with all
        // seven null the map holds exactly three entries: eventName, channelUrl and url.
        ChannelCustomType channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {

            // The string keys are the output names and mix snake_case with camelCase; renaming a
            // field leaves the output unchanged, but editing a key changes what callers receive.
            map.put("channel_custom_type", channelCustomType.value());
        }

        ChannelMemberCountInt channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {

            map.put("channel_member_count", channelMemberCount.valueOf());
        }
        IsAdminValue isAdmin = this.isAdmin;
        if (isAdmin != null) {

            map.put("isAdmin", isAdmin.$values());
        }
        IsAppUrl isAppUrl = this.isAppUrl;
        if (isAppUrl != null) {

            map.put("isDream11URL", isAppUrl.value());
        }
        IsGroup isGroup = this.isGroup;
        if (isGroup != null) {

            map.put("isGroup", isGroup.value());
        }
        OtherUserIdLong otherUserId = this.otherUserId;
        if (otherUserId != null) {

            map.put("other_user_id", otherUserId.values());
        }
        Source source = this.source;
        if (source != null) {

            map.put("source", source.value());
        }
        // Written last and unconditionally, relying on the constructor's check of the clicked URL.
        map.put("url", this.url.value());

        return map;
    }


    @Override
    public boolean equals(Object objectValue) {
        // The identity shortcut skips nine field comparisons when an event is compared with
        // itself.
        if (this == objectValue) {

            return true;
        }
        if (!(objectValue instanceof UrlClicked)) {

            return false;
        }
        UrlClicked other = (UrlClicked) objectValue;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so an optional
        // field absent on both sides still matches; the first mismatch ends the comparison.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, other.channelCustomType)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, other.isAdmin)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.isAppUrl, other.isAppUrl)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.isGroup, other.isGroup)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.otherUserId, other.otherUserId)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Required fields are hashed directly, and each optional field counts as 0 when null,
        // which keeps the hash consistent with equals.
        int hashCodechannelUrl = this.channelUrl.hashCode();
        int hashCodechannelCustomType = this.channelCustomType == null ? 0 : this.channelCustomType.hashCode();
        int hashCodechannelMemberCount = this.channelMemberCount == null ? 0 : this.channelMemberCount.hashCode();
        int hashCodeisAdmin = this.isAdmin == null ? 0 : this.isAdmin.hashCode();
        int hashCodeisAppUrl = this.isAppUrl == null ? 0 : this.isAppUrl.hashCode();
        int hashCodeisGroup = this.isGroup == null ? 0 : this.isGroup.hashCode();
        int hashCodeotherUserId = this.otherUserId == null ? 0 : this.otherUserId.hashCode();
        int hashCodesource = this.source == null ? 0 : this.source.hashCode();

        // The hash is the usual base-31 polynomial with int overflow wrapping; with all optional
        // fields null it reduces to channelUrlHash * 31^8 + urlHash.
        return (((((((((((((((hashCodechannelUrl * 31) + hashCodechannelCustomType) * 31) + hashCodechannelMemberCount) * 31) + hashCodeisAdmin) * 31) + hashCodeisAppUrl) * 31) + hashCodeisGroup) * 31) + hashCodeotherUserId) * 31) + hashCodesource) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        // Null optional fields print as "null"; the labels here are separate from the
        // getProperties keys, so editing one does not change the other.
        return new StringBuilder("UrlClicked").append("(_channelUrl=").append(this.channelUrl).append(", _channel_custom_type=").append(this.channelCustomType).append(", _channel_member_count=").append(this.channelMemberCount).append(", _isAdmin=").append(this.isAdmin).append(", _isAcmeURL=").append(this.isAppUrl).append(", _isGroup=").append(this.isGroup).append(", _other_user_id=").append(this.otherUserId).append(", _source=").append(this.source).append(", _url=").append(this.url).append(')').toString();
    }
}
