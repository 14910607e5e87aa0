/*
 * Maps a response reader to a Flag1 by handing the reader to the Flag1 constructor, which reads
 * the fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Flag1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag1 =
        ShmeUpcomingMatchesQuery.Flag1(responseReader)
}
