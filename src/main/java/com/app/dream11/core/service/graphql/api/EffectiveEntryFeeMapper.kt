/*
 * Maps a response reader to an EffectiveEntryFee; the constructor receives the reader and reads
 * the fields itself, so this mapper adds no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field Response Mappers
 */
class EffectiveEntryFeeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
    override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.EffectiveEntryFee =
        ShmeUpcomingMatchesQuery.EffectiveEntryFee(responseReader)
}
