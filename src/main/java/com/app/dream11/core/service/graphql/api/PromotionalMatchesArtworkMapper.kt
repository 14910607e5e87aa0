package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Thin adapter: delegates parsing to Artwork.invoke, so field changes go there.
 */
public class PromotionalMatchesArtworkMapper : ResponseMapper<PromotionalMatchesQuery.Artwork> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(responseReader)
}
