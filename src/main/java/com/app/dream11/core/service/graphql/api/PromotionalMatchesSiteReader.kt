/*
 * Parses a site object by passing the reader directly to PromotionalMatchesQuery.Site.invoke and
 * returning the result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesSiteReader : Function1<ResponseReader, PromotionalMatchesQuery.Site> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(reader)
}
