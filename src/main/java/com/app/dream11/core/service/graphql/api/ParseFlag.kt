/*
 * Function object that builds a PromotionalMatchesQuery.Flag from a reader; ReadFlagObject hands
 * it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParseFlag : Function1<ResponseReader, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Flag =
      PromotionalMatchesQuery.Flag.invoke(reader)
}
