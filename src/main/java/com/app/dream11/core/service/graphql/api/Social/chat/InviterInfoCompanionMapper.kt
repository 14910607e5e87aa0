/*
 * Offers InviterInfo parsing through the ResponseFieldMapper interface; EdgeInviterInfoReader
 * reaches the same InviterInfo.invoke, but as a Function1 with a non-null result type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class InviterInfoCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo? =
      ContestListForGroupQuery.InviterInfo.invoke(responseReader)
}
