/*
 * Singleton function that reads one ChannelInfo by passing the reader to ChannelInfo's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileUserChannelInfoReader : (ResponseReader) -> ProfileQuery.ChannelInfo {
  override fun invoke(reader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(reader)
}
