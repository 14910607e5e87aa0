package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeTourReader : Function1<`ComponentActivity$2$1`, Tour> {
  /**
   * Builds one Tour from the reader; all field handling stays inside Tour.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): Tour = Tour.invoke(reader)
}
