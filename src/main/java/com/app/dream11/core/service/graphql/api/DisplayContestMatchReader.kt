/*
 * Function object that reads a Match from a response object reader through the Match companion
 * invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestMatchReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Match>
    {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Match =
      ShmeUpcomingMatchesQuery.Match.invoke(reader)
}
