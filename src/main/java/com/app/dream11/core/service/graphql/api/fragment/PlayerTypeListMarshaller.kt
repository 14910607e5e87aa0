/*
 * Writes each PlayerType of a list to an Apollo ListItemWriter as an object, leaving field output
 * to that item's marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.PlayerType
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object PlayerTypeListMarshaller : Lambda<Unit>(2), Function2<List<PlayerType>?, ListItemWriter,
    Unit> {
  override fun invoke(list: List<PlayerType>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing; otherwise list order is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
