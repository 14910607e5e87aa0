/*
 * Wraps NotificationSubscription2.invoke as a function object, which
 * NotificationSubscriptionFieldReader passes to readObject for each element it reads.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
            ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(responseReader)
}
