/*
 * Builds a DisplayContest by handing the reader to its constructor, and serves as the object
 * reader that DisplayContestsReader passes to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.DisplayContest {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest {
        return ShmeUpcomingMatchesQuery.DisplayContest(reader)
    }
}
