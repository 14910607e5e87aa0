/*
 * Maps a response reader to a ForyouContests value by passing the reader to its constructor, which
 * reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ForyouContestsMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ForyouContests> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ForyouContests =
        ShmeUpcomingMatchesQuery.ForyouContests(responseReader)
}
