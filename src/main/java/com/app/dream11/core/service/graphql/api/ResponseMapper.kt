/*
 * Maps the root response reader to PromotionalMatchesQuery.Data through Data.invoke, so the
 * query's whole result is parsed from there.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseMapper : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
