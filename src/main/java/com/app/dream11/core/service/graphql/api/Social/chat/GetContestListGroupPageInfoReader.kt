/*
 * Function object that produces a PageInfo from a ResponseReader by forwarding it unchanged to
 * PageInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupPageInfoReader : Function1<ResponseReader, ContestListForGroupQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo = ContestListForGroupQuery.PageInfo.invoke(reader)
}
