/*
 * Adapts PromotionalMatchesQuery.FlagWithName to Apollo's ResponseFieldMapper interface by passing
 * the response reader straight to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesFlagWithNameMapper : ResponseFieldMapper<PromotionalMatchesQuery.FlagWithName> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(responseReader)
}
