/*
 * Builds a Squad from a ResponseReader through Squad.invoke. EdgeSquadsReader uses it for every
 * list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadReader : Function1<ResponseReader, Squad> {
  override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}
