/*
 * Builds a MatchHighlight from the reader through that type's invoke. The mapper's result type
 * admits null, so callers must handle a missing highlight.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesMatchHighlightMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.MatchHighlight?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight? =
            ShmeUpcomingMatchesQuery.MatchHighlight.invoke(responseReader)
}
