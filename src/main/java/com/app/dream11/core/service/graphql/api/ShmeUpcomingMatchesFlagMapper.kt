/*
 * Builds ShmeUpcomingMatchesQuery.Flag from a response reader by passing the reader straight to
 * Flag's constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesFlagMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Flag =
        ShmeUpcomingMatchesQuery.Flag(responseReader)
}
