/*
 * Lets Tour3 parsing be used wherever Apollo expects a ResponseFieldMapper, handing the whole
 * response reader to Tour3's invoke function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tour3Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour3?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3? {
        return ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
    }
}
