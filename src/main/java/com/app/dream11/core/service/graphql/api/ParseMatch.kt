/*
 * Function object that builds a Match from a reader; ReadMatchObject hands it to readObject for
 * each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParseMatch : Function1<ResponseReader, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(reader)
}
