/*
 * Writes a list of TeamPreviewArtwork items into an Apollo ListItemWriter, one object per element,
 * with each item's own marshaller writing its fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GUserTeam.TeamPreviewArtwork
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object TeamPreviewArtworkListMarshaller : Lambda<Unit>(2), Function2<List<TeamPreviewArtwork>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<TeamPreviewArtwork>?, listItemWriter: ListItemWriter) {
    // A null or empty list writes no items, and items are written in list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
