/*
 * Reads one element of a DisplayContest list by asking the list item reader for a nested object,
 * which DisplayContestReader then turns into the model.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestsReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest {
        return reader.readObject(DisplayContestReader)
    }
}
