package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that reads one NotificationSubscriptionOption through
 * NotificationSubscriptionOption.invoke on the given reader.
 */
internal object NotificationSubscriptionOptionReader : Function1<`ComponentActivity$2$1`, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
    override operator fun invoke(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
            ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(responseReader)
}
