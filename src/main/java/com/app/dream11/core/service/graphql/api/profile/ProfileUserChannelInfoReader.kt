package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that produces ChannelInfo through ChannelInfo.invoke.
 */
internal object ProfileUserChannelInfoReader : (`ComponentActivity$2$1`) -> ProfileQuery.ChannelInfo {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(reader)
}
