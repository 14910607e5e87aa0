/*
 * Reader function that builds a ContestShareQuery.EntryFee by passing the ResponseReader straight
 * to the EntryFee companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestEntryFeeReader : (ResponseReader) -> ContestShareQuery.EntryFee {
  override fun invoke(reader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(reader)
}
