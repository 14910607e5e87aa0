/*
 * Adapts WinnerBreakup parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to the invoke function on WinnerBreakup and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WinnerBreakupMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.WinnerBreakup?> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup? {
        return ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
    }
}
