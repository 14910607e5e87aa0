package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that reads one NotificationSubscription2 through
 * NotificationSubscription2.invoke, usable as a function value.
 */
internal object NotificationSubscriptionReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
            ShmeUpcomingMatchesQuery.NotificationSubscription2.invoke(responseReader)
}
