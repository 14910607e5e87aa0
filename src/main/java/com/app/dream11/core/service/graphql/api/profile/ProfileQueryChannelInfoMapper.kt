package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the ChannelInfo companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryChannelInfoMapper : ResponseMapper<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
