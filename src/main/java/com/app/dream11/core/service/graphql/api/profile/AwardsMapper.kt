package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.Awards.invoke as a stateless ResponseMapper for the response parser.
 */
class AwardsMapper : ResponseMapper<MiniProfileQuery.Awards> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
