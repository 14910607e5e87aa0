/*
 * Lets TourTag parsing be used wherever Apollo expects a ResponseFieldMapper, handing the whole
 * response reader to TourTag's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourTagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourTag?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag? {
        return ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
    }
}
