/*
 * Adapts MiniProfileQuery.Edge.invoke to the ResponseFieldMapper interface, so a response reader
 * maps directly to an Edge value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<MiniProfileQuery.Edge> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
