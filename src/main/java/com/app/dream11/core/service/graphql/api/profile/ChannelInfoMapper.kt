/*
 * Adapts MiniProfileQuery.ChannelInfo.invoke to the ResponseFieldMapper interface, mapping a
 * response reader straight into a ChannelInfo value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoMapper : ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
