/*
 * Writes a list of artworks into an Apollo list writer, one object per element, using each
 * artwork's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LiveBroadcastArtworksWriter : Function2<List<PromotionalMatchesQuery.Artwork>?,
    ListItemWriter, Unit> {
  public override fun invoke(value: List<PromotionalMatchesQuery.Artwork>?, listItemWriter:
      ListItemWriter) {
    // A null list writes no items because the safe call skips the loop.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
