/*
 * Wraps NotificationSubscriptionOption.invoke as a function object, which
 * NotificationSubscriptionOptionFieldReader hands to readObject to build each element of the list.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscriptionOptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override operator fun invoke(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
            ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
