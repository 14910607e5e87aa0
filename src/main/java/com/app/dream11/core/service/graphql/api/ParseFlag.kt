package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * As an object, this can be passed wherever a reader function is expected.
 */
internal object ParseFlag : Function1<`ComponentActivity$2$1`, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(reader)
}
