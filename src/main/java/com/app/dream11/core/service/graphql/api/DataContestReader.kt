/*
 * Function-typed counterpart of ContestMapper that builds a ContestShareQuery.Contest through the
 * same companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContestReader : (ResponseReader) -> ContestShareQuery.Contest {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
