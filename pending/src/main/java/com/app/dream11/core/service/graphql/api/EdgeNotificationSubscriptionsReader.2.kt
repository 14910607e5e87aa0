package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one list element as an object, delegating its fields to
 * EdgeNotificationSubscriptionReader.
 */
internal object EdgeNotificationSubscriptionsReader :
    (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscription1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 {
        return reader.readObject(EdgeNotificationSubscriptionReader)
    }
}
