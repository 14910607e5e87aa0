package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one element of the notification subscription options list as an object. */
internal object NotificationSubscription1OptionItemReader :
    Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption1> {
    /**
     * Each list element is read as a nested object, and NotificationSubscription1OptionReader does
     * the field parsing for it.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption1 =
        reader.readObject<NotificationSubscriptionOption1>(NotificationSubscription1OptionReader)
}
