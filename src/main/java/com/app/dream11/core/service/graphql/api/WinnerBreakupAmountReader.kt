/*
 * Builds an Amount from an object reader by calling Amount's invoke function, so the step can be
 * passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WinnerBreakupAmountReader: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Amount>
    {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
