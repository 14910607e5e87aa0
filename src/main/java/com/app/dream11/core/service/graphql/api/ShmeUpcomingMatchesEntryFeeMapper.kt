/*
 * Builds ShmeUpcomingMatchesQuery.EntryFee from a response reader by passing the reader straight
 * to EntryFee's constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EntryFee =
        ShmeUpcomingMatchesQuery.EntryFee(responseReader)
}
