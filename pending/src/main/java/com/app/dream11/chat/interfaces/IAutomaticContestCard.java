package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.models.ChatContestCard;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery;

import o.Converter;
import o.Observable;

/**
 * Supplies a converter that turns the held contest card into an Observable of
 * DynamicContestChatCardQuery data.
 */
public interface IAutomaticContestCard extends IAdminTemplateMessage {
    Converter<ChatContestCard, Observable<DynamicContestChatCardQuery.Data>> getQueryObservable();

    ChatContestCard getContestCard();
}
