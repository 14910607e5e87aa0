/*
 * Adapts Edge parsing to ResponseFieldMapper; the declared result is nullable, but the body only
 * forwards whatever Edge.invoke returns.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.Edge?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Edge? =
      ContestListForGroupQuery.Edge.invoke(responseReader)
}
