/*
 * Function object that builds a GetContestListGroup from a ResponseReader, for callers that take a
 * function rather than a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataGetContestListGroupReader :
    Function1<ResponseReader, ContestListForGroupQuery.GetContestListGroup> {
  override fun invoke(reader: ResponseReader):
      ContestListForGroupQuery.GetContestListGroup = ContestListForGroupQuery.GetContestListGroup.invoke(reader)
}
