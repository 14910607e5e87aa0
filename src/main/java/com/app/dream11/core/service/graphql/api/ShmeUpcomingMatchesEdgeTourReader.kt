/*
 * Builds ShmeUpcomingMatchesQuery.Tour1 by passing one object's reader straight to Tour1's
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesEdgeTourReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Tour1 {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 {
        return ShmeUpcomingMatchesQuery.Tour1(reader)
    }
}
