/*
 * Builds a nullable Matches from a response reader by delegating to Matches.invoke, so it fits
 * anywhere a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Matches?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Matches? =
            ShmeUpcomingMatchesQuery.Matches.invoke(responseReader)
}
