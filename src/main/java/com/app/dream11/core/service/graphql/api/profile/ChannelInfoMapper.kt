package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes MiniProfileQuery.ChannelInfo.invoke as a stateless ResponseMapper for the parser.
 */
class ChannelInfoMapper : ResponseMapper<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
