/*
 * Builds a nullable MatchHighlight2 from a response reader by delegating to
 * MatchHighlight2.invoke, for use wherever a ResponseFieldMapper is taken.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlight2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight2?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2? =
            ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(responseReader)
}
