/*
 * Function object that reads an EntryFee from a response object reader through the EntryFee
 * companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEntryFeeReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(reader)
}
