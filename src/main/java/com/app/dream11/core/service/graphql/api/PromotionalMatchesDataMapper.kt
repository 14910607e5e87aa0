package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Stateless; every map call forwards the reader unchanged to Data.invoke.
 */
public class PromotionalMatchesDataMapper : ResponseMapper<PromotionalMatchesQuery.Data> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
