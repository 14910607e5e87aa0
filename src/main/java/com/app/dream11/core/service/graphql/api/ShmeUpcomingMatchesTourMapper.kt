/*
 * Adapts Tour's companion invoke to Apollo's ResponseFieldMapper, passing the reader through
 * unchanged; the declared result is a nullable Tour.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesTourMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour? {
        return ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
    }
}
