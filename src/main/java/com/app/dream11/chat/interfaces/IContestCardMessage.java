/*
 * A text message carrying a contest card, plus a function that takes the card and returns an
 * Observable of DynamicContestChatCardQuery data.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import kotlin.jvm.functions.Function1;
import io.reactivex.Observable;

public interface IContestCardMessage extends ITextMessage {

    Function1<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();

    ChatContestCard getContestCard();
}
