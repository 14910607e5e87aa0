/*
 * Maps an Apollo response reader to a Tour by handing the reader to MatchData.Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<MatchData.Tour> {
    override fun map(responseReader: ResponseReader): MatchData.Tour {
        // All field reading happens inside Tour.invoke.
        return MatchData.Tour.invoke(responseReader)
    }
}
