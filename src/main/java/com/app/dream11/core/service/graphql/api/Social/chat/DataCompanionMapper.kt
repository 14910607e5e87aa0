/*
 * Turns a ResponseReader into the query's Data root through Data.invoke, the same delegation
 * ContestListForGroupQueryResponseFieldMapper performs.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.Data?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data? =
      ContestListForGroupQuery.Data.invoke(responseReader)
}
