/*
 * Plain function object that turns a ResponseReader into an InviterInfo by calling
 * InviterInfo.invoke and returning the result directly.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeInviterInfoReader : Function1<ResponseReader, ContestListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo =
      ContestListForGroupQuery.InviterInfo.invoke(reader)
}
