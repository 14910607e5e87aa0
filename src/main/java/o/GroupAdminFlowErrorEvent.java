/*
 * Holds an immutable GroupAdminFlowError event payload and flattens it into a string-keyed map
 * with toMap. The channel URL and other user id are required and always emitted. Error code, error
 * message, selection and source are optional and add their keys only when non-null. equals,
 * hashCode and toString cover all six fields in the same order, so value-equal events compare and
 * hash alike.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class GroupAdminFlowErrorEvent implements EventPayload {
    private final ChannelUrl channelUrl;
    private final ErrorCode errorCode;
    private final ErrorMessage errorMessage;
    private final OtherUserId otherUserId;
    private final Selection selection;
    private final AuthListener source;

    /**
     * Only the channel URL and other user id are null-checked, and a null there throws before any
     * field is set. The other four arguments may be null.
     */
    public GroupAdminFlowErrorEvent(ChannelUrl _channelUrl, ErrorCode errorCode, ErrorMessage errorMessage, OtherUserId _other_user_id, Selection selection, AuthListener source) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_other_user_id, "_other_user_id");
        this.channelUrl = _channelUrl;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.otherUserId = _other_user_id;
        this.selection = selection;
        this.source = source;
    }

    @Override
    public Map<String, Object> toMap() {
        // Each call builds a new map. HashMap keeps no insertion order, so consumers must look
        // values up by key.
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "GroupAdminFlowError");
        map.put("channelUrl", this.channelUrl.getValue());
        ErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            map.put("errorCode", errorCode.value());
        }
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage != null) {
            map.put("errorMessage", errorMessage.value());
        }
        // Written unconditionally because the constructor rejects a null other user id. Keys are
        // emitted exactly as spelled, mixing snake case and camel case.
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
        if (!(other instanceof GroupAdminFlowErrorEvent)) {
            return false;
        }
        GroupAdminFlowErrorEvent groupAdminFlowErrorEvent = (GroupAdminFlowErrorEvent) other;
        // Fields are compared with null-tolerant equality, so two events that both lack an error
        // message can still match.
        if (!Intrinsics.areEqual(this.channelUrl, groupAdminFlowErrorEvent.channelUrl) || !Intrinsics.areEqual(this.errorCode, groupAdminFlowErrorEvent.errorCode) || !Intrinsics.areEqual(this.errorMessage, groupAdminFlowErrorEvent.errorMessage) || !Intrinsics.areEqual(this.otherUserId, groupAdminFlowErrorEvent.otherUserId) || !Intrinsics.areEqual(this.selection, groupAdminFlowErrorEvent.selection) || !Intrinsics.areEqual(this.source, groupAdminFlowErrorEvent.source)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int errorCodeHash;
        int errorMessageHash;
        int selectionHash;
        // Folds with factor 31 in declaration order. A null optional field contributes 0 but is
        // still multiplied, so moving a field changes every hash. With only the URL hash u and
        // user id hash o set, the result is ((u * 961) * 31 + o) * 961.
        int hashCode = this.channelUrl.hashCode();
        ErrorCode errorCode = this.errorCode;
        int sourceHash = 0;
        if (errorCode == null) {
            errorCodeHash = 0;
        } else {
            errorCodeHash = errorCode.hashCode();
        }
        int afterErrorCode = ((hashCode * 31) + errorCodeHash) * 31;
        ErrorMessage errorMessage = this.errorMessage;
        if (errorMessage == null) {
            errorMessageHash = 0;
        } else {
            errorMessageHash = errorMessage.hashCode();
        }
        int afterOtherUserId = (((afterErrorCode + errorMessageHash) * 31) + this.otherUserId.hashCode()) * 31;
        Selection selection = this.selection;
        if (selection == null) {
            selectionHash = 0;
        } else {
            selectionHash = selection.hashCode();
        }
        int afterSelection = (afterOtherUserId + selectionHash) * 31;
        AuthListener authListener = this.source;
        if (authListener != null) {
            sourceHash = authListener.hashCode();
        }
        return afterSelection + sourceHash;
    }

    public String toString() {
        return "GroupAdminFlowError(_channelUrl=" + this.channelUrl + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _other_user_id=" + this.otherUserId + ", _selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
