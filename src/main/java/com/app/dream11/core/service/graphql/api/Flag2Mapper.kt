/*
 * Maps a response reader to a Flag2 by handing the reader to the Flag2 constructor, which reads
 * the fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag2 =
        ShmeUpcomingMatchesQuery.Flag2(responseReader)
}
