/*
 * Writes every NotificationSubscriptionOption in the list through its marshaller. A null list
 * makes no writeObject calls, and the element type is non-null, so entries are not null-checked.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter as InstrumentAction

internal object NotificationSubscriptionOptionsWriter : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?, InstrumentAction, Unit> {
    override operator fun invoke(listItem: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?, listItemWriter: InstrumentAction) {
        listItem?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
