/*
 * Maps a ContestShareQuery response to its Data object by passing the reader straight to
 * Data.invoke, adding no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryResponseFieldMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data {
    return ContestShareQuery.Data.invoke(responseReader)
  }
}
