/*
 * Reader function that produces a ContestShareQuery.Tour by handing the ResponseReader to the Tour
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTourReader : (ResponseReader) -> ContestShareQuery.Tour {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(reader)
}
