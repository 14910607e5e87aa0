/*
 * Builds ShmeUpcomingMatchesQuery.FlagWithName from a response reader by passing the reader
 * straight to that type's constructor. It reads no fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesFlagWithNameMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.FlagWithName =
        ShmeUpcomingMatchesQuery.FlagWithName(responseReader)
}
