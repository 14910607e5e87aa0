/*
 * Immutable analytics event for a reported message, with seven wrapped fields. toMap flattens it
 * into a string-keyed map for the analytics layer, and equals, hashCode and toString cover the
 * same seven fields. Category, channel URL and sender ID are always written to the map. The other
 * four are optional and are left out when null.
 */
package app;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class MessageReportedEvent implements AnalyticsEvent {
    private final MessageType messageType;
    private final Selection selection;
    private final SenderId senderId;
    private final ChannelCustomType channelCustomType;
    private final IsAdmin isAdmin;
    private final ChannelUrl channelUrl;
    private final ReportCategory reportCategory;
    /**
     * The parameter order differs from the field order: category and URL come first and the sender
     * comes last. Callers must pass the arguments by position in this order.
     */
    public MessageReportedEvent(ReportCategory _reportCategory, ChannelUrl _channelUrl, ChannelCustomType channelCustomType, IsAdmin admin, MessageType messageType, Selection selection, SenderId _senderId) {
        this.reportCategory = _reportCategory;
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.isAdmin = admin;
        this.messageType = messageType;
        this.selection = selection;
        this.senderId = _senderId;
    }
    @Override
    public Map<String, Object> toMap() {
        // Each call builds a new map, so callers may change it without affecting the event.
        Map<String, Object> res = new HashMap<>();
        res.put("eventName","MessageReported");
        // Required fields are dereferenced with no null check, so a null category, channel URL or
        // sender ID makes toMap throw NullPointerException.
        res.put("ReportCategory", this.reportCategory.getValue());
        res.put("channelUrl", this.channelUrl.getValue());
        // Optional fields with no value are left out of the map instead of being stored as null,
        // so consumers must check whether a key is present. The channel-type key is written in
        // snake case, unlike the other keys.
        if (this.channelCustomType != null) {
            res.put("channel_custom_type", this.channelCustomType.getValue());
        }
        if (this.isAdmin != null) {
            res.put("isAdmin", this.isAdmin.getValue());
        }
        if (this.messageType != null) {
            res.put("messageType", this.messageType.getValue());
        }
        if (this.selection != null) {
            res.put("selection", this.selection.getValue());
        }
        res.put("senderId", this.senderId.getValue());
        return res;
    }
    /**
     * Compares all seven fields with Objects.equals, so two nulls in the same optional slot count
     * as equal. The first field that differs ends the check.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessageReportedEvent)) {
            return false;
        } else {
            MessageReportedEvent event = (MessageReportedEvent)other;
            if (!Objects.equals(this.reportCategory, event.reportCategory)) {
                return false;
            } else if (!Objects.equals(this.channelUrl, event.channelUrl)) {
                return false;
            } else if (!Objects.equals(this.channelCustomType, event.channelCustomType)) {
                return false;
            } else if (!Objects.equals(this.isAdmin, event.isAdmin)) {
                return false;
            } else if (!Objects.equals(this.messageType, event.messageType)) {
                return false;
            } else if (!Objects.equals(this.selection, event.selection)) {
                return false;
            } else if (!Objects.equals(this.senderId, event.senderId)) {
                return false;
            }
            return true;
        }
    }
    /**
     * Combines the field hashes in the same order equals compares them, using a multiplier of 31.
     * Null optional fields add 0. Required fields are hashed directly, so a null one throws here
     * as well.
     */
    public int hashCode() {
        int reportCategoryHash = this.reportCategory.hashCode();
        int channelUrlHash = this.channelUrl.hashCode();
        ChannelCustomType customType = this.channelCustomType;
        int customTypeHash = customType != null ? customType.hashCode() : 0;
        IsAdmin admin = this.isAdmin;
        int adminHash;
        if (admin != null) {
            adminHash = admin.hashCode();
        } else {
            adminHash = 0;
        }
        MessageType type = this.messageType;
        int messageTypeHash;
        if (type != null) {
            messageTypeHash = type.hashCode();
        } else {
            messageTypeHash = 0;
        }
        Selection selected = this.selection;
        // With all four optional fields null, the result is ((((r*31+c)*31)*31)*31)*31*31+s, where
        // r, c and s are the hashes of category, URL and sender.
        return (((((reportCategoryHash * 31 + channelUrlHash) * 31 + customTypeHash) * 31 + adminHash) * 31 + messageTypeHash) * 31 + (selected != null ? selected.hashCode() : 0)) * 31 + this.senderId.hashCode();
    }
    /**
     * Prints every field, nulls included. It uses the constructor-style underscore names rather
     * than the map keys.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MessageReported(_reportCategory=")
            .append(reportCategory)
            .append(", _channelUrl=")
            .append(channelUrl)
            .append(", _channel_custom_type=")
            .append(channelCustomType)
            .append(", _isAdmin=")
            .append(isAdmin)
            .append(", _messageType=")
            .append(messageType)
            .append(", _selection=")
            .append(selection)
            .append(", _senderId=")
            .append(senderId)
            .append(')');
        return builder.toString();
    }
}
