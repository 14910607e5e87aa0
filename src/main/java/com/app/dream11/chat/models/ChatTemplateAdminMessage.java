/*
 * Wraps a Sendbird admin message that has an attached template as a chat message for the app's
 * chat interfaces. The four-argument constructor does the work: it hands the raw message to the
 * base class, keeps the template and two flags as fixed values, copies the message text, and
 * starts the message in the SENT state with an empty local id. The other constructor only resolves
 * a defaulted flag from a bit mask and delegates to it. Text, state, sender fields and link
 * preview stay mutable through setters, and the sender fields and link preview start unset.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.chat.interfaces.IAdminTemplateMessage;
import com.app.dream11.chat.interfaces.IChatUser;
import com.sendbird.android.message.AdminMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.LinkPreview;

public final class ChatTemplateAdminMessage extends BaseChatMessage implements IAdminTemplateMessage {
    private final AdminMessageTemplate adminMessageTemplateMessage;
    private final boolean shouldShowPush;
    private final boolean isAutomaticContestAdminMessage;
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;

    /**
     * Uses {@code false} for {@code isAutomaticContestAdminMessage} when bit 8 of {@code defaultsMask} is set.
     */
    public ChatTemplateAdminMessage(
            AdminMessage message,
            AdminMessageTemplate adminMessageTemplateMessage,
            boolean shouldShowCTA,
            boolean isAutomaticContestAdminMessage,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Only the bit with value 8 is tested. When it is set, the passed
        // isAutomaticContestAdminMessage is ignored and false is used, so mask 8 with true yields
        // false, while mask 0 with true keeps true. Other bits of the mask and the marker are not
        // read.
        this(message, adminMessageTemplateMessage, shouldShowCTA,
                (defaultsMask & 8) != 0 ? false : isAutomaticContestAdminMessage);
    }

    /**
     * @param message                        AdminMessage received
     * @param adminMessageTemplateMessage    AdminMessageTemplate of the admin message
     * @param shouldShowCTA                  value returned by getShouldShowPush()
     * @param isAutomaticContestAdminMessage whether this is an automatic contest admin message
     */
    public ChatTemplateAdminMessage(
            AdminMessage message,
            AdminMessageTemplate adminMessageTemplateMessage,
            boolean shouldShowCTA,
            boolean isAutomaticContestAdminMessage
    ) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(adminMessageTemplateMessage, "adminMessageTemplateMessage");
        this.adminMessageTemplateMessage = adminMessageTemplateMessage;
        this.shouldShowPush = shouldShowCTA;
        this.isAutomaticContestAdminMessage = isAutomaticContestAdminMessage;
        this.message = message.getMessage();
        // Admin messages get an empty local id, while the text and file wrappers take theirs from
        // the SDK message's request id.
        this.localId = "";
        // The state starts as SENT without consulting the SDK sending status; setMessageState can
        // change it later.
        this.messageState = ChatMessageState.SENT;
    }

    @Override
    public AdminMessageTemplate getAdminMessageTemplateMessage() {
        return this.adminMessageTemplateMessage;
    }

    @Override
    public boolean getShouldShowPush() {
        // Returns the constructor's shouldShowCTA argument.
        return shouldShowPush;
    }

    @Override
    public boolean isAutomaticContestAdminMessage() {
        return this.isAutomaticContestAdminMessage;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getSenderTeamName() {
        return senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return localId;
    }

    @Override
    public IChatUser getSender() {
        return sender;
    }

    @Override
    public void setSender(IChatUser ichatUser) {
        this.sender = ichatUser;
    }

    @Override
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // Rejects null so the state read by getMessageState stays non-null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}
