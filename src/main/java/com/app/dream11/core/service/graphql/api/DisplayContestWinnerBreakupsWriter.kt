/*
 * Writes a nullable WinnerBreakup list into a ListItemWriter, passing each entry to writeObject as
 * the marshaller it provides.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.WinnerBreakup
import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object DisplayContestWinnerBreakupsWriter : Function2<List<WinnerBreakup>?, onStateChanged.ListItemWriter,
    Unit> {
  override fun invoke(list: List<WinnerBreakup>?, listItemWriter: onStateChanged.ListItemWriter): Unit {
    // A null list writes nothing, and entries keep their list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
