/*
 * Reads one squads list item as a nested object. It hands that object's reader to
 * ShmeUpcomingMatchesEdgeSquadReader to build a Squad1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesEdgeSquadsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Squad1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 {
        return reader.readObject(ShmeUpcomingMatchesEdgeSquadReader)
    }
}
