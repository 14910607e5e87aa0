/*
 * Maps a response reader to a FlagWithName1; the FlagWithName1 constructor takes the reader and
 * does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName1 =
        ShmeUpcomingMatchesQuery.FlagWithName1(responseReader)
}
