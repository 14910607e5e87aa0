/*
 * Function object that builds a TourMatch from a reader; ReadTourMatchObject gives it to
 * readObject for every list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ParseTourMatch : Function1<ResponseReader, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(reader)
}
