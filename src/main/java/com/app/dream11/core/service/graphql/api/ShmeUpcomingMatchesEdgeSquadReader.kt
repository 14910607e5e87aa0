/*
 * Builds ShmeUpcomingMatchesQuery.Squad1 from one object's reader.
 * ShmeUpcomingMatchesEdgeSquadsReader calls it for each squad list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesEdgeSquadReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Squad1 {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad1 {
        return ShmeUpcomingMatchesQuery.Squad1(reader)
    }
}
