/*
 * Builds one NotificationSubscriptionOption2 from a reader;
 * NotificationSubscription2OptionItemReader hands this object to readObject for every element of
 * the options list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2

internal object NotificationSubscription2OptionReader :
    Function1<ResponseReader, NotificationSubscriptionOption2> {
    override fun invoke(reader: ResponseReader): NotificationSubscriptionOption2 =
        NotificationSubscriptionOption2.invoke(reader)
}
