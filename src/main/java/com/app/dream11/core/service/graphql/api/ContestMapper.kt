/*
 * ResponseFieldMapper for ContestShareQuery.Contest whose map passes the ResponseReader to the
 * Contest companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(responseReader)
}
