/*
 * Maps a whole response into the query's Data root by delegating to Data.invoke;
 * DataCompanionMapper in this package makes the identical call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryResponseFieldMapper : ResponseFieldMapper<ContestListForGroupQuery.Data?> {
  override fun map(responseReader: ResponseReader):
      ContestListForGroupQuery.Data? = ContestListForGroupQuery.Data.invoke(responseReader)
}
