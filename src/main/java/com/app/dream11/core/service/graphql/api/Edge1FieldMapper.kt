package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import o.`ComponentActivity$2$1`
import o.onLaunch

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class Edge1FieldMapper : onLaunch<Edge1> {
  /**
   * All field reading is left to Edge1.invoke; this class only adapts it to onLaunch.
   */
  override fun map(reader: `ComponentActivity$2$1`): Edge1 = Edge1.invoke(reader)
}
