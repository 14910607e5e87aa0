package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Delegates to MatchHighlight.invoke, the same parse as MatchHighlightReader.
 */
public class MatchHighlightMapper : ResponseMapper<PromotionalMatchesQuery.MatchHighlight> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
}
