/*
 * Maps a response reader to a PromotionalMatchesQuery.Site by delegating to Site.invoke, which
 * gives that parse the ResponseFieldMapper shape Apollo expects.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesSiteMapper : ResponseFieldMapper<PromotionalMatchesQuery.Site> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(responseReader)
}
