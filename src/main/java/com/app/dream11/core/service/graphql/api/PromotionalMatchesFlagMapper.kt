/*
 * Adapts PromotionalMatchesQuery.Flag to Apollo's ResponseFieldMapper interface by forwarding the
 * response reader to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesFlagMapper : ResponseFieldMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
