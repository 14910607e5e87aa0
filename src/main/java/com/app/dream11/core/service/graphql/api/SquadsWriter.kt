/*
 * Writes each Squad2 in the list through its marshaller. A null list makes no writeObject calls,
 * and entries are non-null by their element type.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter as InstrumentAction

internal object SquadsWriter : Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, InstrumentAction, Unit> {
    override operator fun invoke(listItem: List<ShmeUpcomingMatchesQuery.Squad2>?, listItemWriter: InstrumentAction) {
        listItem?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
