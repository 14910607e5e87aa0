/*
 * Writes each Edge in the list through its marshaller. A null list makes no writeObject calls, and
 * a null entry passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter as InstrumentAction

internal object EdgesWriter : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?, InstrumentAction, Unit> {
    override operator fun invoke(listItem: List<ShmeUpcomingMatchesQuery.Edge?>?, listItemWriter: InstrumentAction) {
        listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
