package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.Edge.invoke as a stateless ResponseMapper for the response parser.
 */
class EdgeMapper : ResponseMapper<MiniProfileQuery.Edge> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
