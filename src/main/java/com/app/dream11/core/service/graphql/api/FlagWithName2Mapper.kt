/*
 * Maps a response reader to a FlagWithName2; the FlagWithName2 constructor takes the reader and
 * does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithName2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName2 =
        ShmeUpcomingMatchesQuery.FlagWithName2(responseReader)
}
