/*
 * Provides a ResponseFieldMapper for Edge by handing the whole ResponseReader to Edge.invoke,
 * which does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class EdgeFieldMapper : ResponseFieldMapper<Edge> {
  override fun map(reader: ResponseReader): Edge = Edge.invoke(reader)
}
