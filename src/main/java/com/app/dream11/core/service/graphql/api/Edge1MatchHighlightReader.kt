/*
 * Wraps MatchHighlight1.invoke as a Function1, so a nested MatchHighlight1 object can be built
 * from the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight1

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1MatchHighlightReader : Function1<ResponseReader, MatchHighlight1> {
  override fun invoke(reader: ResponseReader): MatchHighlight1 = MatchHighlight1.invoke(reader)
}
