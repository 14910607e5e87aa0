/*
 * Adapts MiniProfileQuery.OfficialTick.invoke to the ResponseFieldMapper interface, mapping a
 * response reader straight into an OfficialTick value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickMapper : ResponseFieldMapper<MiniProfileQuery.OfficialTick> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(responseReader)
}
