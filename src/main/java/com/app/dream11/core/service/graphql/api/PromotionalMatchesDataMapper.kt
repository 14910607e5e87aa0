/*
 * Adapts the query's top-level Data type to Apollo's ResponseFieldMapper interface by forwarding
 * the reader to PromotionalMatchesQuery.Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesDataMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
