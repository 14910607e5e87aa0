/*
 * Adapts PromotionalMatchesQuery.Match to Apollo's ResponseFieldMapper interface by forwarding the
 * response reader to that type's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PromotionalMatchesMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.Match> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(responseReader)
}
