/*
 * Writes each NotificationSubscription2 in the list through its marshaller. A null list makes no
 * writeObject calls, and entries are non-null by type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter as InstrumentAction

internal object NotificationSubscriptionsWriter : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?, InstrumentAction, Unit> {
    override operator fun invoke(listItem: List<ShmeUpcomingMatchesQuery.NotificationSubscription2>?, listItemWriter: InstrumentAction) {
        listItem?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
