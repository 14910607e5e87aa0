/*
 * Reads one Squad list item. readObject opens the nested object of the item, and EdgeSquadReader
 * turns that reader into a Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadsReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, Squad> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): Squad = reader.readObject(EdgeSquadReader)
}
