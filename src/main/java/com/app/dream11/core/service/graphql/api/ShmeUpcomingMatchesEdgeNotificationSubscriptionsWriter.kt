/*
 * Writes each NotificationSubscription1 of a list as one object item, using the subscription's own
 * marshaller and keeping the list's order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesEdgeNotificationSubscriptionsWriter :
    (List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?, ResponseWriter.ListItemWriter) -> Unit {

    override fun invoke(
        list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
        writer: ResponseWriter.ListItemWriter
    ) {
        // A null list adds no items, just as an empty list does.
        if (null != list) {
            for (value: ShmeUpcomingMatchesQuery.NotificationSubscription1 in list) {
                writer.writeObject(value.marshaller())
            }
        }
    }
}
