package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.CareerStat.invoke as a stateless ResponseMapper for the parser.
 */
class CareerStatMapper : ResponseMapper<MiniProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}
