package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Same delegation as FlagMapper, but targets the FlagWithName shape instead.
 */
public class PromotionalMatchesFlagWithNameMapper : ResponseMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
