/*
 * Parses a tour object by handing the reader straight to PromotionalMatchesQuery.Tour.invoke and
 * returning the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchTourReader : Function1<ResponseReader, PromotionalMatchesQuery.Tour> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(reader)
}
