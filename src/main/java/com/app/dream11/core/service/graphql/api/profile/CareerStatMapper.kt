/*
 * Adapts MiniProfileQuery.CareerStat.invoke to the ResponseFieldMapper interface, mapping a
 * response reader straight into a CareerStat value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CareerStatMapper : ResponseFieldMapper<MiniProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(responseReader)
}
