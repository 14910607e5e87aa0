/*
 * Adapts a Sendbird user message into the app's text chat message. The constructor copies the
 * text, sender id and nickname, the request id as local id and the mapped sending state from the
 * SDK message. The sender object, link preview and optional reply parent are supplied by the
 * caller. After construction every field except the local id can be replaced through setters, so
 * the object acts as a mutable view over the SDK message.
 */
package com.app.dream11.chat.models;
import kotlin.jvm.internal.Intrinsics;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import o.LinkPreview;


public class TextMessage extends BaseChatMessage implements ITextMessage {
    private String message;
    private ReplyMessage parentMessage;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private final String localId;
    private IChatUser sender;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;

    public TextMessage(UserMessage userMessage,
                       IChatUser messageSender,
                       LinkPreview linkPreview,
                       ReplyMessage replyMessage) {
        super(userMessage);
        Intrinsics.checkNotNullParameter(userMessage, "userMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");
        // linkPreview and replyMessage are not null-checked and may be stored as null.
        this.linkPreview = linkPreview;
        this.parentMessage = replyMessage;
        this.sender = messageSender;
        // A missing SDK sender leaves the id, name and team name null instead of failing.
        User user = userMessage.getSender();
        this.senderId = user != null ? user.getUserId() : null;
        this.message = userMessage.getMessage();
        User nameUser = userMessage.getSender();
        this.senderName = nameUser != null ? nameUser.getNickname() : null;
        User teamNameUser = userMessage.getSender();
        // As in the file wrapper, the team name starts as the nickname rather than a separate team
        // value.
        this.senderTeamName = teamNameUser != null ? teamNameUser.getNickname() : null;
        this.localId = userMessage.getRequestId();
        // SUCCEEDED maps to SENT, FAILED and CANCELED map to FAILED, and every other status maps
        // to PENDING.
        this.messageState = MessageRequestStateKt.getMessageState(userMessage, userMessage.getSendingStatus());
    }

    @Override
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public ReplyMessage getParentMessage() {
        return this.parentMessage;
    }

    @Override
    public void setParentMessage(ReplyMessage replyMessage) {
        this.parentMessage = replyMessage;
    }

    @Override
    public IChatUser getSender() {
        return this.sender;
    }

    @Override
    public void setSender(IChatUser ichatUser) {
        this.sender = ichatUser;
    }

    @Override
    public String getSenderId() {
        return this.senderId;
    }

    @Override
    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getSenderName() {
        return this.senderName;
    }

    @Override
    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    @Override
    public String getSenderTeamName() {
        return this.senderTeamName;
    }

    @Override
    public void setSenderTeamName(String senderTeamName) {
        this.senderTeamName = senderTeamName;
    }

    @Override
    public String getLocalId() {
        return this.localId;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // Null is rejected so getMessageState stays non-null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }
}
