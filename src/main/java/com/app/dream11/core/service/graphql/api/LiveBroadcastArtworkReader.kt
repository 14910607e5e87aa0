/*
 * Parses a single artwork object by passing the reader directly to
 * PromotionalMatchesQuery.Artwork.invoke, with no extra handling.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : Function1<ResponseReader,
    PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(reader)
}
