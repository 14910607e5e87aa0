/*
 * Base for chat message models built from a Sendbird BaseMessage: the constructor copies the
 * message's creation time, id, custom type and data into mutable fields and keeps the original
 * message. Subclasses supply the sender and message text, which convertToReplyMessage combines
 * with these fields to build a quoted-reply snapshot. getReactionData works on whichever Sendbird
 * message is passed in, not on the stored one. It pairs that message's reactions with the
 * signed-in user's id.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IFileMessage;
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.reaction.ChatReactionData;
import com.app.dream11.chat.reaction.ChatReactionModel;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.Reaction;
import com.sendbird.android.user.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import o.TimeFormatter;

public abstract class BaseChatMessage implements IMessage {
  /**
   * Formatted from createdAt at construction and not recomputed when setMessageTimestamp changes
   * the raw value.
   */
  private String readableTimestamp;
  private long messageTimestamp;
  private long messageId;
  private String customType;
  private String data;
  private ReplyMessage parentMessage;
  /**
   * Original SDK message handed to the constructor; the setter can swap it, but the fields copied
   * above keep their construction-time values.
   */
  private BaseMessage sendbirdBaseMessage;

  public BaseChatMessage(BaseMessage baseMessage) {
    // A null message throws NullPointerException here, before any field is read.
    Intrinsics.checkNotNullParameter((Object) baseMessage, "baseMessage");
    this.readableTimestamp = TimeFormatter.valueOf(baseMessage.getCreatedAt());
    this.messageTimestamp = baseMessage.getCreatedAt();
    this.messageId = baseMessage.getMessageId();
    this.customType = baseMessage.getCustomType();
    this.data = baseMessage.getData();
    this.sendbirdBaseMessage = baseMessage;
  }

  @Override public String getReadableTimestamp() {
    return this.readableTimestamp;
  }

  @Override public void setReadableTimestamp(String readableTimestamp) {
    this.readableTimestamp = readableTimestamp;
  }

  @Override public long getMessageTimestamp() {
    return this.messageTimestamp;
  }

  @Override public void setMessageTimestamp(long messageTimestamp) {
    this.messageTimestamp = messageTimestamp;
  }

  @Override public long getMessageId() {
    return this.messageId;
  }

  @Override public void setMessageId(long messageId) {
    this.messageId = messageId;
  }

  @Override public String getCustomType() {
    return this.customType;
  }

  @Override public void setCustomType(String customType) {
    // The customType and data setters reject null through the Kotlin null check, while the other
    // setters here accept it.
    Intrinsics.checkNotNullParameter((Object) customType, "<set-?>");
    this.customType = customType;
  }

  @Override public String getData() {
    return this.data;
  }

  @Override public void setData(String data) {
    Intrinsics.checkNotNullParameter((Object) data, "<set-?>");
    this.data = data;
  }

  @Override public ReplyMessage getParentMessage() {
    return this.parentMessage;
  }

  @Override public void setParentMessage(ReplyMessage parentMessage) {
    this.parentMessage = parentMessage;
  }

  @Override public BaseMessage getSendbirdBaseMessage() {
    return this.sendbirdBaseMessage;
  }

  @Override public void setSendbirdBaseMessage(BaseMessage baseMessage) {
    this.sendbirdBaseMessage = baseMessage;
  }

  @Override public ReplyMessage convertToReplyMessage() {
    // Only text and file messages can be quoted; any other kind returns null without reading the
    // sender.
    if (!(this instanceof ITextMessage) && !(this instanceof IFileMessage)) {
      return null;
    }
    // Any exception thrown while reading fields or building the reply is swallowed and reported as
    // null.
    try {
      // getSender and getMessage are not defined in this class, so they resolve on the concrete
      // message type.
      if (getSender() == null) {
        return null;
      }
      String customType = getCustomType();
      long messageId = getMessageId();
      long messageTimestamp = getMessageTimestamp();
      String message = getMessage();
      String mediaType;
      String mediaId;
      String mediaUrl;
      // GIF/sticker messages are checked first, so their media type, id and url win. A plain file
      // message supplies only its file url, and a text message leaves all three null.
      if (this instanceof IGifStickerMediaMessage) {
        IGifStickerMediaMessage gifStickerMessage = (IGifStickerMediaMessage) this;
        mediaType = gifStickerMessage.getMediaType();
        mediaId = gifStickerMessage.getMediaId();
        mediaUrl = gifStickerMessage.getMediaUrl();
      } else {
        IFileMessage fileMessage = this instanceof IFileMessage ? (IFileMessage) this : null;
        mediaUrl = fileMessage != null ? fileMessage.getFileUrl() : null;
        mediaType = null;
        mediaId = null;
      }
      IChatUser sender = getSender();
      String userId = sender == null ? null : sender.getUserId();
      // A missing user id or team name becomes an empty string, while the encrypted metadata and
      // profile picture stay null when absent.
      if (userId == null) {
        userId = "";
      }
      String teamName = sender == null ? null : sender.getTeamName();
      if (teamName == null) {
        teamName = "";
      }
      String encryptedMetaData = sender != null ? sender.getEncryptedMetaData() : null;
      String encryptedProfilePic = sender != null ? sender.getEncryptedProfilePic() : null;
      ReplyMessageSender replyMessageSender =
          new ReplyMessageSender(userId, teamName, encryptedMetaData, encryptedProfilePic);
      return new ReplyMessage(1, customType, message, mediaUrl, messageId, messageTimestamp,
          replyMessageSender, mediaType, mediaId);
    } catch (Exception ignored) {
      return null;
    }
  }

  @Override public ChatReactionData getReactionData(BaseMessage baseMessage) {
    // Reactions come from the argument rather than the stored message; a null message or an empty
    // reaction list yields null rather than empty data.
    List<Reaction> reactions = baseMessage == null ? null : baseMessage.getReactions();
    if (reactions == null || reactions.isEmpty()) {
      return null;
    }
    // Initial capacity taken from the reaction count
    List<ChatReactionModel> reactionModels =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reactions, 10));
    for (Reaction reaction : reactions) {
      // Each reaction keeps its key and the ids of the users who reacted, in the order the SDK
      // returns them.
      reactionModels.add(new ChatReactionModel(reaction.getKey(), reaction.getUserIds()));
    }
    User currentUser = SendbirdChat.getCurrentUser();
    // With no signed-in user the result carries a null current user id.
    String currentUserId = currentUser != null ? currentUser.getUserId() : null;
    return new ChatReactionData(reactionModels, currentUserId);
  }
}
