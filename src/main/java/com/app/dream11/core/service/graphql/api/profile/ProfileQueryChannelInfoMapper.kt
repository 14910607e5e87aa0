/*
 * Adapts ProfileQuery.ChannelInfo.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one ChannelInfo.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryChannelInfoMapper : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
