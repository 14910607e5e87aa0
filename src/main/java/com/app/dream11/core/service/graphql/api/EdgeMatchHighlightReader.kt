package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeMatchHighlightReader : Function1<`ComponentActivity$2$1`, MatchHighlight> {
  /**
   * Builds one MatchHighlight from the reader; all field handling stays inside
   * MatchHighlight.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): MatchHighlight = MatchHighlight.invoke(reader)
}
