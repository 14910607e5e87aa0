/*
 * A text message that also carries a contest card and the function producing an RxJava Observable
 * of that card's contest query data. Text, sender and reply handling come from TextMessage.
 */
package com.app.dream11.chat.models;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IContestCardMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class ChatContestCardMessage extends TextMessage implements IContestCardMessage {
  private final ChatContestCard contestCard;
  private final Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> queryObservable;

  public ChatContestCardMessage(UserMessage userMessage, IChatUser iChatUser,
      ReplyMessage replyMessage, ChatContestCard contestCard,
      Function1<? super ChatContestCard, ? extends Observable<DynamicContestChatCardQuery.Data>> queryObservable) {
    // The null checks below run only after the TextMessage constructor has finished with these
    // arguments.
    super(userMessage, iChatUser, null, replyMessage);
    Intrinsics.checkNotNullParameter((Object) userMessage, "message");
    Intrinsics.checkNotNullParameter((Object) iChatUser, "sender");
    Intrinsics.checkNotNullParameter((Object) queryObservable, "queryObservable");
    // Unlike the sender and query function, the card is not null-checked, so getContestCard may
    // return null.
    this.contestCard = contestCard;
    this.queryObservable = (Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>>) (Function1) queryObservable;
  }

  @Override public ChatContestCard getContestCard() {
    return this.contestCard;
  }

  @Override public Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable() {
    return this.queryObservable;
  }
}
