package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.OfficialTick.invoke as a stateless ResponseMapper for the parser.
 */
class OfficialTickMapper : ResponseMapper<MiniProfileQuery.OfficialTick> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}
