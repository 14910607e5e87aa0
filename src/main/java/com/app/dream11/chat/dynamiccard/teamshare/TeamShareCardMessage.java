/*
 * A chat text message that also carries a team-share card model, a flag for whether team sharing
 * is on, and a function mapping the card to an Observable of dynamic card query data.
 * convertToReplyMessage turns the message into a quoted-reply preview. With a caption the preview
 * uses the message text. Without one it uses the card's team code plus the sender's team name.
 * Null text fields fall back to empty strings, and a missing sender or any exception yields null.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {
  private final TeamShareCardModel teamShareCard;
  
  private final boolean isTeamShareEnabled;
  
  private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;
  
  public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCard, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
    super(message, sender, null, replyMessage);
    this.teamShareCard = teamShareCard;
    this.isTeamShareEnabled = isTeamShareEnabled;
    // The double cast only narrows the wildcard generic type. Generics are erased at runtime, so
    // no check is made here.
    this.queryObservable = (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>) (Function1) queryObservable;
  }

  public final TeamShareCardModel getTeamShareCard() {
    return this.teamShareCard;
  }

  public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }
  
  @Override
  public ReplyMessage convertToReplyMessage() {
    try {
      // With no sender no reply is built, and the method falls through to return null.
      if (getSender() != null) {
        String customType = getCustomType();
        long messageId = getMessageId();
        long messageTimestamp = getMessageTimestamp();
        String caption = null;
        if (this.teamShareCard != null)
          caption = this.teamShareCard.getCaption();
        if (caption == null)
          caption = "";
        String text;
        // A null card also lands here, since its caption becomes "". For example, code "ABC" and
        // team "Tigers" give "ABC | Team shared by Tigers".
        if (caption.length() == 0) {
          // Without a caption the preview falls back to the team code and the sharer's team name
          String uniCode = this.teamShareCard != null ? this.teamShareCard.getUniCode() : null;
          if (uniCode == null)
            uniCode = "";
          IChatUser cardSender = getSender();
          String cardTeamName = cardSender != null ? cardSender.getTeamName() : null;
          if (cardTeamName == null)
            cardTeamName = "";
          text = uniCode + " | Team shared by " + cardTeamName;
        } else {
          // With a non-empty caption the preview is the message text, not the caption string
          // itself.
          text = getMessage();
        }
        IChatUser sender = getSender();
        String userId = sender != null ? sender.getUserId() : null;
        if (userId == null)
          userId = "";
        String teamName = sender != null ? sender.getTeamName() : null;
        if (teamName == null)
          teamName = "";
        // Unlike userId and teamName, metadata and profile picture are passed on as null when the
        // sender lacks them.
        String encryptedMetaData = sender != null ? sender.getEncryptedMetaData() : null;
        String encryptedProfilePic = sender != null ? sender.getEncryptedProfilePic() : null;
        ReplyMessageSender replySender = new ReplyMessageSender(userId, teamName, encryptedMetaData, encryptedProfilePic);
        return new ReplyMessage(1, customType, text, null, messageId, messageTimestamp, replySender, null, null);
      }
    } catch (Exception e) {
      // any failure yields no reply message
    }
    // Reached when the sender is null or when any step above throws.
    return null;
  }
  
  public boolean isTeamShareEnabled() {
    return this.isTeamShareEnabled;
  }
}
