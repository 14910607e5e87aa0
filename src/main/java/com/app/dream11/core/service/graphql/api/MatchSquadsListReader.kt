/*
 * Reads one squad element of a response list by having the list item reader read an object and
 * passing it to PromotionalMatchesMatchSquadReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object MatchSquadsListReader : Function1<ListItemReader, PromotionalMatchesQuery.Squad> {
  public override fun invoke(reader: ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject<PromotionalMatchesQuery.Squad>(PromotionalMatchesMatchSquadReader)
}
