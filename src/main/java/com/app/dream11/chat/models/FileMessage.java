/*
 * Adapts a Sendbird file message into the app's file chat message. At construction it copies the
 * sender's id and nickname, the request id as local id, the file URL and the mapped sending state.
 * The displayed text, the sender object and an optional reply parent come from the caller rather
 * than the SDK message. After construction every field except the local id can be replaced through
 * setters. isImageFile classifies the message by the custom type exposed by the base class.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;

import o.LinkPreview;
import kotlin.jvm.internal.Intrinsics;

public class FileMessage extends BaseChatMessage
        implements IFileMessage {
    private String fileUrl;
    private String message;
    private String senderName;
    private String senderId;
    private String senderTeamName;
    private ReplyMessage parentMessage;
    private IChatUser sender;
    private final String localId;
    private LinkPreview linkPreview;
    private ChatMessageState messageState;

    public FileMessage(com.sendbird.android.message.FileMessage fileMessage,
                       String text,
                       IChatUser messageSender,
                       ReplyMessage replyMessage) {
        super(fileMessage);
        Intrinsics.checkNotNullParameter(fileMessage, "fileMessage");
        Intrinsics.checkNotNullParameter(messageSender, "messageSender");
        this.message = text;
        this.parentMessage = replyMessage;
        this.sender = messageSender;
        // The SDK message may have no sender; each sender-derived field then becomes null instead
        // of throwing.
        com.sendbird.android.user.User user = fileMessage.getSender();
        this.senderId = user != null ? user.getUserId() : null;
        user = fileMessage.getSender();
        this.senderName = user != null ? user.getNickname() : null;
        user = fileMessage.getSender();
        // The team name is filled from the nickname too, so senderName and senderTeamName start
        // equal until a setter changes one.
        this.senderTeamName = user != null ? user.getNickname() : null;
        this.localId = fileMessage.getRequestId();
        this.fileUrl = fileMessage.getUrl();
        // Maps the SDK sending status onto the three app states; MessageRequestStateKt decides
        // which statuses fold into PENDING or FAILED.
        this.messageState = MessageRequestStateKt.getMessageState(fileMessage, fileMessage.getSendingStatus());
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
    public LinkPreview getLinkPreview() {
        return this.linkPreview;
    }

    @Override
    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Override
    public String getFileUrl() {
        return this.fileUrl;
    }

    @Override
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public ChatMessageState getMessageState() {
        return this.messageState;
    }

    @Override
    public void setMessageState(ChatMessageState chatMessageState) {
        // Null states are rejected so the state stays non-null.
        Intrinsics.checkNotNullParameter(chatMessageState, "<set-?>");
        this.messageState = chatMessageState;
    }

    @Override
    public boolean isImageFile() {
        // True only for the custom types FILE_IMAGE and FILE_IMAGE_REPLY_MESSAGE; any other value,
        // including null, gives false.
        return (Intrinsics.areEqual("FILE_IMAGE", getCustomType())
                || Intrinsics.areEqual("FILE_IMAGE_REPLY_MESSAGE", getCustomType()));
    }
}
