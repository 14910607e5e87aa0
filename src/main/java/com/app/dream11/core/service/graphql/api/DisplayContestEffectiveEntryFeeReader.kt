/*
 * Function object that builds an EffectiveEntryFee from a response object reader by calling its
 * companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEffectiveEntryFeeReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(reader)
}
