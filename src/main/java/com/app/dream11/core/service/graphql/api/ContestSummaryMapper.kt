/*
 * Adapts PromotionalMatchesQuery.ContestSummary to Apollo's ResponseFieldMapper interface by
 * handing the response reader, unchanged, to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestSummaryMapper : ResponseFieldMapper<PromotionalMatchesQuery.ContestSummary> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
