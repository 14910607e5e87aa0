/*
 * Declares the accessors the chat window reads from any chat message: times, ids, custom type and
 * data, the reply's parent, the wrapped SDK message, reactions, text, sender and send state.
 * Implementations such as UnsupportedMessage fill them from the SDK message they wrap, and the
 * setters let the screens overwrite most of them later.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatMessageState;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.sendbird.android.message.BaseMessage;

import o.LinkPreview;

/**
 * A chat message as the chat window shows it, wrapping the chat service's message.
 */
public interface IMessage {
    String getReadableTimestamp();

    void setReadableTimestamp(String readableTimestamp);

    long getMessageTimestamp();

    void setMessageTimestamp(long messageTimestamp);

    long getMessageId();

    void setMessageId(long messageId);

    String getCustomType();

    void setCustomType(String customType);

    String getData();

    void setData(String data);

    ReplyMessage getParentMessage();

    void setParentMessage(ReplyMessage parentMessage);

    BaseMessage getSendbirdBaseMessage();

    void setSendbirdBaseMessage(BaseMessage baseMessage);

    /**
     * Builds the ReplyMessage that a reply to this message carries, as JSON, in its data field
     * (see ReplyMessage.serialize).
     */
    ReplyMessage convertToReplyMessage();

    ChatReactionData getReactionData(BaseMessage baseMessage);

    String getMessage();

    void setMessage(String message);

    String getSenderName();

    void setSenderName(String senderName);

    String getSenderId();

    void setSenderId(String senderId);

    String getSenderTeamName();

    void setSenderTeamName(String senderTeamName);

    /**
     * Has no setter, so the local id is fixed when the message is built; UnsupportedMessage takes
     * it from the SDK request id.
     */
    String getLocalId();

    IChatUser getSender();

    void setSender(IChatUser sender);

    LinkPreview getLinkPreview();

    void setLinkPreview(LinkPreview linkPreview);

    ChatMessageState getMessageState();

    void setMessageState(ChatMessageState messageState);
}
