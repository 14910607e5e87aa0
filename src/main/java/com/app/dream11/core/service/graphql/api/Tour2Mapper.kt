/*
 * Lets Tour2 parsing be used wherever Apollo expects a ResponseFieldMapper, handing the whole
 * response reader to Tour2's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour2?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour2? {
        return ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
    }
}
