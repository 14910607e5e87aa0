/*
 * Adapts SuggestedTours parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to the invoke function on SuggestedTours and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SuggestedToursMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.SuggestedTours?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours? {
        return ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
    }
}
