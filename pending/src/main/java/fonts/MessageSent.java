/*
 * Holds the twenty property wrappers of one sent-message analytics event and turns them into a
 * flat key/value map for the AnalyticsEvent interface. An event is built either from all values
 * directly or through the mask constructor, which first replaces selected optional arguments with
 * null. messageId and channelUrl act as required: getProperties and hashCode call methods on them
 * without a null check. Every other field is left out of the map, or hashed as 0, when it is null.
 * equals, hashCode and toString walk the same twenty fields in declaration order, so a new field
 * has to be added to each of them and to getProperties.
 */
package fonts;

import java.util.HashMap;
import java.util.Map;

public final class MessageSent implements AnalyticsEvent {
    /**
     * Optional: left out of the map when null, like every field except messageId and channelUrl.
     */
    private final ContestChatTypeProperty contestChatType;
    /**
     * Required: getProperties and hashCode call methods on it without a null check, so a null here
     * throws NullPointerException there.
     */
    private final MessageIdProperty messageId;
    /**
     * Required in the same way as messageId; written to the map under the key channelUrl.
     */
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final ContestIdProperty contestId;
    private final ContestTypeProperty contestType;
    private final HasUrlProperty hasUrl;
    /**
     * Typed as MotionTypeCompanion but reported under the isAdmin key; only its getValue result
     * reaches the map.
     */
    private final MotionTypeCompanion isAdmin;
    private final IsReplyProperty isReply;
    private final MediaTypeProperty mediaType;
    private final MessageTypeProperty messageType;
    private final MessageLengthProperty messageLength;
    private final OtherUserIdProperty otherUserId;
    private final ParentMessageProperty parentMessage;
    private final ParentMessageSenderIdProperty parentMessageSenderId;
    private final ParentMessageTypeProperty parentMessageType;
    private final SourceProperty source;
    private final TourIdProperty tourId;
    private final UrlProperty url;
    
    /**
     * Stores every argument as given, nulls included. Nothing is checked here, so a null messageId
     * or channelUrl only fails later, in getProperties or hashCode.
     */
    public MessageSent(final ContestChatTypeProperty contestChatType, final MessageIdProperty messageId, final ChannelUrlProperty channelUrl, final ChannelCustomTypeProperty channelCustomType, final ChannelMemberCountProperty channelMemberCount, final ContestIdProperty contestId, final ContestTypeProperty contestType, final HasUrlProperty hasUrl, final MotionTypeCompanion isAdmin, final IsReplyProperty isReply, final MediaTypeProperty mediaType, final MessageTypeProperty messageType, final MessageLengthProperty messageLength, final OtherUserIdProperty otherUserId, final ParentMessageProperty parentMessage, final ParentMessageSenderIdProperty parentMessageSenderId, final ParentMessageTypeProperty parentMessageType, final SourceProperty source, final TourIdProperty tourId, final UrlProperty url) {
        this.contestChatType = contestChatType;
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.contestId = contestId;
        this.contestType = contestType;
        this.hasUrl = hasUrl;
        this.isAdmin = isAdmin;
        this.isReply = isReply;
        this.mediaType = mediaType;
        this.messageType = messageType;
        this.messageLength = messageLength;
        this.otherUserId = otherUserId;
        this.parentMessage = parentMessage;
        this.parentMessageSenderId = parentMessageSenderId;
        this.parentMessageType = parentMessageType;
        this.source = source;
        this.tourId = tourId;
        this.url = url;
    }

    // Each set bit in defaultsMask replaces the matching optional argument with null.
    public MessageSent(final ContestChatTypeProperty contestChatType, final MessageIdProperty messageId, final ChannelUrlProperty channelUrl, final ChannelCustomTypeProperty channelCustomType, final ChannelMemberCountProperty channelMemberCount, final ContestIdProperty contestId, final ContestTypeProperty contestType, final HasUrlProperty hasUrl, final MotionTypeCompanion isAdmin, final IsReplyProperty isReply, final MediaTypeProperty mediaType, final MessageTypeProperty messageType, final MessageLengthProperty messageLength, final OtherUserIdProperty otherUserId, final ParentMessageProperty parentMessage, final ParentMessageSenderIdProperty parentMessageSenderId, final ParentMessageTypeProperty parentMessageType, final SourceProperty source, final TourIdProperty tourId, final UrlProperty url, final int defaultsMask) {
        // Bit n of defaultsMask matches argument n, counting from 0. Bit 0 is contestChatType, bit
        // 3 (0x8) is channelCustomType and bit 19 (0x80000) is url. Bits 1 and 2 would match
        // messageId and channelUrl, which are passed through unchanged, so those bits have no
        // effect. For example, defaultsMask 0x81 sets 0x1 and 0x80, so contestChatType and hasUrl
        // become null and every other argument is kept.
        this((defaultsMask & 1) != 0 ? null : contestChatType, messageId, channelUrl, (defaultsMask & 8) != 0 ? null : channelCustomType,
                (defaultsMask & 0x10) != 0 ? null : channelMemberCount, (defaultsMask & 0x20) != 0 ? null : contestId, (defaultsMask & 0x40) != 0 ? null : contestType,
                (defaultsMask & 0x80) != 0 ? null : hasUrl, (defaultsMask & 0x100) != 0 ? null : isAdmin, (defaultsMask & 0x200) != 0 ? null : isReply,
                (defaultsMask & 0x400) != 0 ? null : mediaType, (defaultsMask & 0x800) != 0 ? null : messageType, (defaultsMask & 0x1000) != 0 ? null : messageLength,
                (defaultsMask & 0x2000) != 0 ? null : otherUserId, (defaultsMask & 0x4000) != 0 ? null : parentMessage, (0x8000 & defaultsMask) != 0 ? null : parentMessageSenderId,
                (0x10000 & defaultsMask) != 0 ? null : parentMessageType, (0x20000 & defaultsMask) != 0 ? null : source, (0x40000 & defaultsMask) != 0 ? null : tourId,
                (defaultsMask & 0x80000) != 0 ? null : url);
    }
    
    /**
     * Builds a new HashMap on each call, so changing the returned map does not change this event.
     * The map holds 3 entries (eventName, MessageId, channelUrl) when no optional field is set,
     * and 21 when all are.
     */
    @Override
    public Map<String, Object> getProperties() {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // eventName is always present and shares the map with the property keys, so no property
        // key may reuse that name.
        hashMap.put("eventName", "MessageSent");
        // Each optional field is read into a local once, tested for null and only then used. An
        // absent field leaves no key at all rather than a key mapped to null.
        final ContestChatTypeProperty contestChatType = this.contestChatType;
        if (contestChatType != null) {
            // Keys mix naming styles (ContestChatType, MessageId, channel_custom_type, hasURL) and
            // are written verbatim, so renaming a field does not change its key.
            hashMap.put("ContestChatType", contestChatType.getValue());
        }
        // No null guard: a null messageId makes this line throw NullPointerException, and the same
        // holds for channelUrl on the next line.
        hashMap.put("MessageId", this.messageId.getValue());
        hashMap.put("channelUrl", this.channelUrl.getValue());
        final ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        final ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        final ContestIdProperty contestId = this.contestId;
        if (contestId != null) {
            hashMap.put("contestId", contestId.getValue());
        }
        final ContestTypeProperty contestType = this.contestType;
        if (contestType != null) {
            hashMap.put("contestType", contestType.getValue());
        }
        final HasUrlProperty hasUrl = this.hasUrl;
        if (hasUrl != null) {
            // The key hasURL differs in case from the field name hasUrl.
            hashMap.put("hasURL", hasUrl.getValue());
        }
        final MotionTypeCompanion isAdmin = this.isAdmin;
        if (isAdmin != null) {
            hashMap.put("isAdmin", isAdmin.getValue());
        }
        final IsReplyProperty isReply = this.isReply;
        if (isReply != null) {
            hashMap.put("isReply", isReply.getValue());
        }
        final MediaTypeProperty mediaType = this.mediaType;
        if (mediaType != null) {
            hashMap.put("media_type", mediaType.getValue());
        }
        final MessageTypeProperty messageType = this.messageType;
        if (messageType != null) {
            hashMap.put("messageType", messageType.getValue());
        }
        final MessageLengthProperty messageLength = this.messageLength;
        if (messageLength != null) {
            hashMap.put("message_length", messageLength.getValue());
        }
        final OtherUserIdProperty otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        final ParentMessageProperty parentMessage = this.parentMessage;
        if (parentMessage != null) {
            hashMap.put("parentMessage", parentMessage.getValue());
        }
        final ParentMessageSenderIdProperty parentMessageSenderId = this.parentMessageSenderId;
        if (parentMessageSenderId != null) {
            hashMap.put("parentMessageSenderId", parentMessageSenderId.getValue());
        }
        final ParentMessageTypeProperty parentMessageType = this.parentMessageType;
        if (parentMessageType != null) {
            hashMap.put("parentMessageType", parentMessageType.getValue());
        }
        final SourceProperty source = this.source;
        if (source != null) {
            hashMap.put("source", source.getValue());
        }
        final TourIdProperty tourId = this.tourId;
        if (tourId != null) {
            hashMap.put("tourId", tourId.getValue());
        }
        final UrlProperty url = this.url;
        if (url != null) {
            // url and hasUrl are written independently; nothing checks that they agree with each
            // other.
            hashMap.put("url", url.getValue());
        }
        return hashMap;
    }
    
    /**
     * Value equality over all twenty fields. Only another MessageSent can be equal, and the first
     * field that differs ends the && chain.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageSent)) {
            return false;
        }
        final MessageSent messageSent = (MessageSent)o;
        // Covers the same twenty fields that hashCode uses, so equal events hash alike as long as
        // each property type's own equals and hashCode agree.
        return ObjectUtils.areEqual(this.contestChatType, messageSent.contestChatType) && ObjectUtils.areEqual(this.messageId, messageSent.messageId) && ObjectUtils.areEqual(this.channelUrl, messageSent.channelUrl) && ObjectUtils.areEqual(this.channelCustomType, messageSent.channelCustomType) && ObjectUtils.areEqual(this.channelMemberCount, messageSent.channelMemberCount) && ObjectUtils.areEqual(this.contestId, messageSent.contestId) && ObjectUtils.areEqual(this.contestType, messageSent.contestType) && ObjectUtils.areEqual(this.hasUrl, messageSent.hasUrl) && ObjectUtils.areEqual(this.isAdmin, messageSent.isAdmin) && ObjectUtils.areEqual(this.isReply, messageSent.isReply) && ObjectUtils.areEqual(this.mediaType, messageSent.mediaType) && ObjectUtils.areEqual(this.messageType, messageSent.messageType) && ObjectUtils.areEqual(this.messageLength, messageSent.messageLength) && ObjectUtils.areEqual(this.otherUserId, messageSent.otherUserId) && ObjectUtils.areEqual(this.parentMessage, messageSent.parentMessage) && ObjectUtils.areEqual(this.parentMessageSenderId, messageSent.parentMessageSenderId) && ObjectUtils.areEqual(this.parentMessageType, messageSent.parentMessageType) && ObjectUtils.areEqual(this.source, messageSent.source) && ObjectUtils.areEqual(this.tourId, messageSent.tourId) && ObjectUtils.areEqual(this.url, messageSent.url);
    }
    
    /**
     * Folds the twenty field hashes in declaration order with multiplier 31, and a null optional
     * field counts as 0. For example, if every field hashed to 0 except tourId hashing to 1,
     * tourId is multiplied by 31 once and the result is 31; with only url hashing to 5, the result
     * is 5.
     */
    @Override
    public int hashCode() {
        final ContestChatTypeProperty contestChatType = this.contestChatType;
        int hashCode;
        if (contestChatType == null) {
            hashCode = 0;
        }
        else {
            hashCode = contestChatType.hashCode();
        }
        // messageId and channelUrl are hashed without a null check, matching their required role
        // in getProperties.
        final int hashCode2 = this.messageId.hashCode();
        final int hashCode3 = this.channelUrl.hashCode();
        final ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        int hashCode4;
        if (channelCustomType == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = channelCustomType.hashCode();
        }
        final ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        int hashCode5;
        if (channelMemberCount == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = channelMemberCount.hashCode();
        }
        final ContestIdProperty contestId = this.contestId;
        int hashCode6;
        if (contestId == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = contestId.hashCode();
        }
        final ContestTypeProperty contestType = this.contestType;
        int hashCode7;
        if (contestType == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = contestType.hashCode();
        }
        final HasUrlProperty hasUrl = this.hasUrl;
        int hashCode8;
        if (hasUrl == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = hasUrl.hashCode();
        }
        final MotionTypeCompanion isAdmin = this.isAdmin;
        int hashCode9;
        if (isAdmin == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = isAdmin.hashCode();
        }
        final IsReplyProperty isReply = this.isReply;
        int hashCode10;
        if (isReply == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = isReply.hashCode();
        }
        final MediaTypeProperty mediaType = this.mediaType;
        int hashCode11;
        if (mediaType == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = mediaType.hashCode();
        }
        final MessageTypeProperty messageType = this.messageType;
        int hashCode12;
        if (messageType == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = messageType.hashCode();
        }
        final MessageLengthProperty messageLength = this.messageLength;
        int hashCode13;
        if (messageLength == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = messageLength.hashCode();
        }
        final OtherUserIdProperty otherUserId = this.otherUserId;
        int hashCode14;
        if (otherUserId == null) {
            hashCode14 = 0;
        }
        else {
            hashCode14 = otherUserId.hashCode();
        }
        final ParentMessageProperty parentMessage = this.parentMessage;
        int hashCode15;
        if (parentMessage == null) {
            hashCode15 = 0;
        }
        else {
            hashCode15 = parentMessage.hashCode();
        }
        final ParentMessageSenderIdProperty parentMessageSenderId = this.parentMessageSenderId;
        int hashCode16;
        if (parentMessageSenderId == null) {
            hashCode16 = 0;
        }
        else {
            hashCode16 = parentMessageSenderId.hashCode();
        }
        final ParentMessageTypeProperty parentMessageType = this.parentMessageType;
        int hashCode17;
        if (parentMessageType == null) {
            hashCode17 = 0;
        }
        else {
            hashCode17 = parentMessageType.hashCode();
        }
        final SourceProperty source = this.source;
        int hashCode18;
        if (source == null) {
            hashCode18 = 0;
        }
        else {
            hashCode18 = source.hashCode();
        }
        final TourIdProperty tourId = this.tourId;
        int hashCode19;
        if (tourId == null) {
            hashCode19 = 0;
        }
        else {
            hashCode19 = tourId.hashCode();
        }
        final UrlProperty url = this.url;
        int hashCode20;
        if (url == null) {
            hashCode20 = 0;
        }
        else {
            hashCode20 = url.hashCode();
        }
        // The int arithmetic wraps silently on overflow. A field's position sets how many times
        // its hash is multiplied by 31, so reordering fields changes every hash value.
        return ((((((((((((((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode16) * 31 + hashCode17) * 31 + hashCode18) * 31 + hashCode19) * 31 + hashCode20;
    }
    
    /**
     * Lists all twenty fields; a null prints as the text null. Most labels follow the map keys,
     * such as _channel_custom_type, rather than the field names, and each label has a leading
     * underscore.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MessageSent(_contestChatType=");
        sb.append(this.contestChatType);
        sb.append(", _messageId=");
        sb.append(this.messageId);
        sb.append(", _channelUrl=");
        sb.append(this.channelUrl);
        sb.append(", _channel_custom_type=");
        sb.append(this.channelCustomType);
        sb.append(", _channel_member_count=");
        sb.append(this.channelMemberCount);
        sb.append(", _contestId=");
        sb.append(this.contestId);
        sb.append(", _contestType=");
        sb.append(this.contestType);
        // The label _hasURL matches the map key, not the field name hasUrl.
        sb.append(", _hasURL=");
        sb.append(this.hasUrl);
        sb.append(", _isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", _isReply=");
        sb.append(this.isReply);
        sb.append(", _media_type=");
        sb.append(this.mediaType);
        sb.append(", _messageType=");
        sb.append(this.messageType);
        sb.append(", _message_length=");
        sb.append(this.messageLength);
        sb.append(", _other_user_id=");
        sb.append(this.otherUserId);
        sb.append(", _parentMessage=");
        sb.append(this.parentMessage);
        sb.append(", _parentMessageSenderId=");
        sb.append(this.parentMessageSenderId);
        sb.append(", _parentMessageType=");
        sb.append(this.parentMessageType);
        sb.append(", _source=");
        sb.append(this.source);
        sb.append(", _tourId=");
        sb.append(this.tourId);
        sb.append(", _url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
