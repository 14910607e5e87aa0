package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2
import com.apollographql.apollo.api.internal.ResponseReader

/** Reads one element of the notification subscription options list as an object. */
internal object NotificationSubscription2OptionItemReader :
    Function1<ResponseReader.ListItemReader, NotificationSubscriptionOption2> {
    /**
     * Each list element is read as a nested object, and NotificationSubscription2OptionReader does
     * the field parsing for it.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption2 =
        reader.readObject<NotificationSubscriptionOption2>(NotificationSubscription2OptionReader)
}
