package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight1
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1MatchHighlightReader : Function1<`ComponentActivity$2$1`, MatchHighlight1> {
  /**
   * Builds one MatchHighlight1 from the reader; all field handling stays inside
   * MatchHighlight1.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): MatchHighlight1 = MatchHighlight1.invoke(reader)
}
