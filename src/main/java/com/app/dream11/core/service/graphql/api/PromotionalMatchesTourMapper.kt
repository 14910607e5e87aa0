/*
 * Maps a response reader to a PromotionalMatchesQuery.Tour through Tour.invoke, exposing that
 * parse as a ResponseFieldMapper for Apollo's response handling.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesTourMapper : ResponseFieldMapper<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
