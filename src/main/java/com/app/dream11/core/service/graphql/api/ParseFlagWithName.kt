package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless and shared, and all the parsing lives in FlagWithName.invoke.
 */
internal object ParseFlagWithName : Function1<`ComponentActivity$2$1`, PromotionalMatchesQuery.FlagWithName>
    {
  override fun invoke(reader: `ComponentActivity$2$1`): PromotionalMatchesQuery.FlagWithName =
      PromotionalMatchesQuery.FlagWithName.invoke(reader)
}
