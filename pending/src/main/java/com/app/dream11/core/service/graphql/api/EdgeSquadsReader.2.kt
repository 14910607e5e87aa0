package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object EdgeSquadsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Squad1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 {
        // Each list element is read as an object whose fields EdgeSquadReader maps.
        return reader.readObject(EdgeSquadReader)
    }
}
