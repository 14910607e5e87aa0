/*
 * Builds a nullable MatchHighlight1 from a response reader by delegating to
 * MatchHighlight1.invoke, so it can serve wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlight1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight1?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight1? =
            ShmeUpcomingMatchesQuery.MatchHighlight1.invoke(responseReader)
}
