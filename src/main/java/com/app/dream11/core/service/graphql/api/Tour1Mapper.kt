/*
 * Lets Tour1 parsing be used wherever Apollo expects a ResponseFieldMapper, handing the whole
 * response reader to Tour1's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour1?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1? {
        return ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
    }
}
