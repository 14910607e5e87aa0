/*
 * Maps a response reader to a Filter by passing the reader straight to the Filter constructor,
 * which reads its own fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FilterMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
        ShmeUpcomingMatchesQuery.Filter(responseReader)
}
