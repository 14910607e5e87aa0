/*
 * Builds one NotificationSubscriptionOption1 from a reader;
 * NotificationSubscription1OptionItemReader hands this object to readObject for every element of
 * the options list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1

internal object NotificationSubscription1OptionReader :
    Function1<ResponseReader, NotificationSubscriptionOption1> {
    override fun invoke(reader: ResponseReader): NotificationSubscriptionOption1 =
        NotificationSubscriptionOption1.invoke(reader)
}
