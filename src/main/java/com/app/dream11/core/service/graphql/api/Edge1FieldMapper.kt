/*
 * Provides a ResponseFieldMapper for Edge1 by handing the whole ResponseReader to Edge1.invoke,
 * which does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class Edge1FieldMapper : ResponseFieldMapper<Edge1> {
  override fun map(reader: ResponseReader): Edge1 = Edge1.invoke(reader)
}
