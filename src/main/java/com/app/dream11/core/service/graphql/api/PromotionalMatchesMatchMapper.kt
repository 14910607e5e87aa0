package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Delegates to Match.invoke; no parsing happens in this class itself.
 */
public class PromotionalMatchesMatchMapper : ResponseMapper<PromotionalMatchesQuery.Match> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(responseReader)
}
