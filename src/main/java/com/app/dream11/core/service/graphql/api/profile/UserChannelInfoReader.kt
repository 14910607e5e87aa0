/*
 * Function object that turns a response reader into a MiniProfileQuery.ChannelInfo by passing the
 * reader unchanged to ChannelInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserChannelInfoReader : Function1<ResponseReader, MiniProfileQuery.ChannelInfo> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(reader)
}
