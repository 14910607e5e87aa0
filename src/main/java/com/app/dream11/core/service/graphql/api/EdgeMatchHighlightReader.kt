/*
 * Wraps MatchHighlight.invoke as a Function1, so a nested MatchHighlight object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeMatchHighlightReader : Function1<ResponseReader, MatchHighlight> {
  override fun invoke(reader: ResponseReader): MatchHighlight = MatchHighlight.invoke(reader)
}
