/*
 * Apollo ResponseFieldMapper for PageInfo1; map adds no parsing and forwards the ResponseReader
 * unchanged to the PageInfo1 type's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageInfo1Mapper : ResponseFieldMapper<MatchListForGroupQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(responseReader)
}
