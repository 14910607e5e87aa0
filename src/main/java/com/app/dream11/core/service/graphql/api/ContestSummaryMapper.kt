package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; each map call delegates wholly to ContestSummary.invoke.
 */
public class ContestSummaryMapper : ResponseMapper<PromotionalMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
