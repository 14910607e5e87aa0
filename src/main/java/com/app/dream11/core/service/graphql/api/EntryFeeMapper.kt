/*
 * ResponseFieldMapper for ContestShareQuery.EntryFee whose map passes the ResponseReader to the
 * EntryFee companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestShareQuery.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(responseReader)
}
