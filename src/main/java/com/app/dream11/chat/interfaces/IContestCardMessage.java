package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/** A message carrying a contest card, with the query that loads the card's live data. */
public interface IContestCardMessage extends IMessage {
    ChatContestCard getContestCard();

    Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();
}
