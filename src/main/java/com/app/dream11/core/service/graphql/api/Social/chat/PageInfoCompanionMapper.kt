/*
 * ResponseFieldMapper form of PageInfo parsing, sharing PageInfo.invoke with
 * GetContestListGroupPageInfoReader but declaring a nullable return type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfoCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.PageInfo?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo? =
      ContestListForGroupQuery.PageInfo.invoke(responseReader)
}
