package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Delegates to Flag.invoke; this class adds no checks of its own.
 */
public class PromotionalMatchesFlagMapper : ResponseMapper<PromotionalMatchesQuery.Flag> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(responseReader)
}
