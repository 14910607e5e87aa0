/*
 * Wraps MarqueePlayers.invoke as a Function1, so a nested MarqueePlayers object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeMarqueePlayersReader : Function1<ResponseReader, MarqueePlayers> {
  override fun invoke(reader: ResponseReader): MarqueePlayers = MarqueePlayers.invoke(reader)
}
