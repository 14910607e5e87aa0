package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import o.`ComponentActivity$2$1`
import o.onLaunch

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class EdgeFieldMapper : onLaunch<Edge> {
  /**
   * All field reading is left to Edge.invoke; this class only adapts it to onLaunch.
   */
  override fun map(reader: `ComponentActivity$2$1`): Edge = Edge.invoke(reader)
}
