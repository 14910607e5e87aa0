/*
 * Represents an admin message that carries a contest card. It pairs the Sendbird admin message
 * with its template, the card, a push flag and a function that turns the card into an RxJava
 * Observable of contest query data. All of these are fixed at construction. The class only stores
 * the function and hands it out through getQueryObservable, so subscribing is up to the caller.
 * The text starts as the admin message's own text, the state starts as SENT, and sender details
 * stay null until a setter fills them.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IAutomaticContestCard;
import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.AdminMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o.LinkPreview;
import io.reactivex.Observable;

public final class ChatAutomaticContestCard extends BaseChatMessage implements IAutomaticContestCard {
  /**
   * Template for the admin message; the constructor rejects null, so it is never null.
   */
  private final AdminMessageTemplate adminMessageTemplateMessage;
  private final ChatContestCard contestCard;
  private final boolean shouldShowPush;
  private LinkPreview linkPreview;
  private ChatMessageState messageState;
  /**
   * Never invoked in this class; callers apply it to contestCard to obtain the data stream.
   */
  private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;
  private final String localId;
  private IChatUser sender;
  /**
   * Set to true in the constructor and never changed, so every instance reports itself as an
   * automatic contest admin message.
   */
  private final boolean isAutomaticContestAdminMessage;
  private String message;
  private String senderName;
  private String senderId;
  private String senderTeamName;

  public ChatAutomaticContestCard(AdminMessage adminMessage,
      AdminMessageTemplate adminMessageTemplate, boolean shouldShowPush,
      ChatContestCard contestCard,
      Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
    super(adminMessage);
    // The superclass constructor has already read the admin message; these checks add null
    // rejection for the template, card and query function before any field is assigned.
    Intrinsics.checkNotNullParameter((Object) adminMessage, "message");
    Intrinsics.checkNotNullParameter((Object) adminMessageTemplate, "adminMessageTemplateMessage");
    Intrinsics.checkNotNullParameter((Object) contestCard, "contestCard");
    Intrinsics.checkNotNullParameter((Object) queryObservable, "queryObservable");
    this.adminMessageTemplateMessage = adminMessageTemplate;
    this.shouldShowPush = shouldShowPush;
    this.contestCard = contestCard;
    // The cast only narrows the wildcard generic type; generics are erased, so the same function
    // object is stored unchanged.
    this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
    this.isAutomaticContestAdminMessage = true;
    this.message = adminMessage.getMessage();
    // Always empty for this type.
    this.localId = "";
    this.messageState = ChatMessageState.SENT;
  }

  @Override public AdminMessageTemplate getAdminMessageTemplateMessage() {
    return this.adminMessageTemplateMessage;
  }

  @Override public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @Override public boolean getShouldShowPush() {
    return this.shouldShowPush;
  }

  @Override public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }

  @Override public boolean isAutomaticContestAdminMessage() {
    return this.isAutomaticContestAdminMessage;
  }

  @Override public String getMessage() {
    return this.message;
  }

  @Override public void setMessage(String message) {
    this.message = message;
  }

  @Override public String getSenderName() {
    return this.senderName;
  }

  @Override public void setSenderName(String senderName) {
    this.senderName = senderName;
  }

  @Override public String getSenderId() {
    return this.senderId;
  }

  @Override public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  @Override public String getSenderTeamName() {
    return this.senderTeamName;
  }

  @Override public void setSenderTeamName(String senderTeamName) {
    this.senderTeamName = senderTeamName;
  }

  @Override public String getLocalId() {
    return this.localId;
  }

  @Override public IChatUser getSender() {
    return this.sender;
  }

  @Override public void setSender(IChatUser iChatUser) {
    this.sender = iChatUser;
  }

  @Override public LinkPreview getLinkPreview() {
    return this.linkPreview;
  }

  @Override public void setLinkPreview(LinkPreview linkPreview) {
    this.linkPreview = linkPreview;
  }

  @Override public ChatMessageState getMessageState() {
    return this.messageState;
  }

  @Override public void setMessageState(ChatMessageState messageState) {
    Intrinsics.checkNotNullParameter((Object) messageState, "<set-?>");
    this.messageState = messageState;
  }
}
