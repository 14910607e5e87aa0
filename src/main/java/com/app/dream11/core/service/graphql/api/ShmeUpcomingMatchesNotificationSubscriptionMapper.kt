package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a response reader to a NotificationSubscription through NotificationSubscription.invoke;
 * the declared result may be null.
 */
class ShmeUpcomingMatchesNotificationSubscriptionMapper : onLaunch<ShmeUpcomingMatchesQuery.NotificationSubscription?> {
    override fun map(responseReader: `ComponentActivity$2$1`): ShmeUpcomingMatchesQuery.NotificationSubscription? =
            ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
