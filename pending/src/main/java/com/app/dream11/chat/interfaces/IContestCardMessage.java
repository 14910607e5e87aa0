package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import o.Converter;
import o.Observable;

/**
 * A text message that carries a contest card and the converter used to query its dynamic data.
 */
public interface IContestCardMessage extends ITextMessage {

    Converter<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();

    ChatContestCard getContestCard();
}
