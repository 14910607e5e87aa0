package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Builds the query's Data result from the reader through Data.invoke.
 */
class ResponseMapper : onLaunch<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
