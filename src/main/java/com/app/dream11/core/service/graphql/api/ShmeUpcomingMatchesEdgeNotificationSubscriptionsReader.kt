/*
 * Reads one item of the notification subscriptions list as a nested object.
 * Edge1NotificationSubscriptionReader builds the resulting NotificationSubscription1 from that
 * object's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesEdgeNotificationSubscriptionsReader :
    (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscription1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 {
        return reader.readObject(Edge1NotificationSubscriptionReader)
    }
}
