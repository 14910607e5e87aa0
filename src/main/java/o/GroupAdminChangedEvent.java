/*
 * Holds an immutable GroupAdminChanged event payload and turns it into a string-keyed map through
 * toMap. The channel URL and other user id are required and always written. Selection and source
 * are optional, and their keys appear only when they are set. equals, hashCode and toString all
 * cover the same four fields, so events with equal values behave alike as map keys or set members.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupAdminChangedEvent implements EventPayload {
    private final ChannelUrl channelUrl;
    private final OtherUserId otherUserId;
    private final Selection selection;
    private final AuthListener source;

    /**
     * Kotlin's parameter checks throw on a null channel URL or other user id. Selection and source
     * may be null.
     */
    public GroupAdminChangedEvent(ChannelUrl _channelUrl, OtherUserId _other_user_id, Selection selection, AuthListener source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.channelUrl = _channelUrl;
        this.otherUserId = _other_user_id;
        this.selection = selection;
        this.source = source;
    }

    // Bit 4 of the mask leaves the selection unset, bit 8 the source.
    public GroupAdminChangedEvent(ChannelUrl channelUrl, OtherUserId otherUserId, Selection selection, AuthListener authListener, int defaultMask) {
        // Example: mask 12 sets both bits, so only the URL and user id are kept. Mask 4 drops the
        // selection but keeps the given source, and mask 0 keeps both.
        this(channelUrl, otherUserId, (defaultMask & 4) != 0 ? null : selection, (defaultMask & 8) != 0 ? null : authListener);
    }

    @Override
    public Map<String, Object> toMap() {
        // A new HashMap is built on every call, so a caller can change the result without touching
        // the event.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupAdminChanged");
        map.put("channelUrl", this.channelUrl.getValue());
        map.put("other_user_id", this.otherUserId.value());
        Selection selection = this.selection;
        if (selection != null) {
            map.put("selection", selection.value());
        }
        AuthListener authListener = this.source;
        if (authListener != null) {
            map.put("source", authListener.value());
        }
        return map;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupAdminChangedEvent)) {
            return false;
        }
        GroupAdminChangedEvent groupAdminChangedEvent = (GroupAdminChangedEvent) other;
        if (!Intrinsics.areEqual(this.channelUrl, groupAdminChangedEvent.channelUrl) || !Intrinsics.areEqual(this.otherUserId, groupAdminChangedEvent.otherUserId) || !Intrinsics.areEqual(this.selection, groupAdminChangedEvent.selection) || !Intrinsics.areEqual(this.source, groupAdminChangedEvent.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int selectionHash;
        // Folds the fields in order with factor 31, and a null optional field adds 0. With both
        // optional fields absent and hashes u and o, the result is (u * 31 + o) * 961.
        int hashCode = ((this.channelUrl.hashCode() * 31) + this.otherUserId.hashCode()) * 31;
        Selection selection = this.selection;
        int sourceHash = 0;
        if (selection == null) {
            selectionHash = 0;
        } else {
            selectionHash = selection.hashCode();
        }
        int afterSelection = (hashCode + selectionHash) * 31;
        AuthListener authListener = this.source;
        if (authListener != null) {
            sourceHash = authListener.hashCode();
        }
        return afterSelection + sourceHash;
    }

    public String toString() {
        return "GroupAdminChanged(_channelUrl=" + this.channelUrl + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
