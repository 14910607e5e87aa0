package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads one list element by passing NotificationSubscriptionReader to Instrument; a null or
 * differently typed result throws at the cast.
 */
internal object NotificationSubscriptionFieldReader : Function1<`ComponentActivity$2$1`.Instrument, ShmeUpcomingMatchesQuery.NotificationSubscription2> {
    override operator fun invoke(listItemReader: `ComponentActivity$2$1`.Instrument): ShmeUpcomingMatchesQuery.NotificationSubscription2 =
            listItemReader.Instrument(NotificationSubscriptionReader) as
            ShmeUpcomingMatchesQuery.NotificationSubscription2
}
