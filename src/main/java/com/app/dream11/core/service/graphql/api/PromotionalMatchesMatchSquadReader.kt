/*
 * Parses one squad object by passing the reader directly to PromotionalMatchesQuery.Squad.invoke
 * and returning the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesMatchSquadReader : Function1<ResponseReader, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(reader)
}
