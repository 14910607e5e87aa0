/*
 * Maps a response reader to a PromotionalMatchesQuery.Squad; all parsing happens in Squad.invoke,
 * and this class only supplies the ResponseFieldMapper interface around it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesSquadMapper : ResponseFieldMapper<PromotionalMatchesQuery.Squad> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(responseReader)
}
