/*
 * Reader function that produces a ContestShareQuery.Match by handing the ResponseReader to the
 * Match companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMatchReader : (ResponseReader) -> ContestShareQuery.Match {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
