/*
 * Lets TourInfo parsing be used wherever Apollo expects a ResponseFieldMapper, handing the whole
 * response reader to TourInfo's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourInfoMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourInfo?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo? {
        return ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
    }
}
