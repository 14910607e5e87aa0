/*
 * Reads one artwork element of a response list by having the list item reader read an object and
 * passing it to LiveBroadcastArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object LiveBroadcastArtworkListReader : Function1<ListItemReader,
    PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject<PromotionalMatchesQuery.Artwork>(LiveBroadcastArtworkReader)
}
