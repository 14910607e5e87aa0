package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import o.ContestQueryFunction;
import o.Intrinsics;
import o.QueryResponse;

/**
 * Text message that also carries a contest card and the function used to query it. contestCard is
 * stored as given.
 */
public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
  private final ChatContestCard contestCard;
  private final ContestQueryFunction<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>> queryObservable;

  public ChatContestCardMessage(UserMessage userMessage, IChatUser iChatUser,
      ReplyMessage replyMessage, ChatContestCard contestCard,
      ContestQueryFunction<? super ChatContestCard, ? extends QueryResponse<DynamicContestChatCardQuery.Data>> queryObservable) {
    super(userMessage, iChatUser, null, replyMessage);
    Intrinsics.InstrumentAction((Object) userMessage, "message");
    Intrinsics.InstrumentAction((Object) iChatUser, "sender");
    Intrinsics.InstrumentAction((Object) queryObservable, "queryObservable");
    this.contestCard = contestCard;
    // Unchecked cast from the wildcard parameter to the exact type getQueryObservable returns.
    this.queryObservable = (ContestQueryFunction<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>>) (ContestQueryFunction) queryObservable;
  }

  @Override public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @Override public ContestQueryFunction<ChatContestCard, QueryResponse<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }
}
