/*
 * Writes each Squad of a list to an Apollo ListItemWriter as an object, leaving field output to
 * the Squad's marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.Squad
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SquadListMarshaller : Lambda<Unit>(2), Function2<List<Squad>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Squad>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing; otherwise list order is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
