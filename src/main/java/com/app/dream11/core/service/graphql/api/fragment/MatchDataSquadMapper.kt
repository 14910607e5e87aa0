/*
 * Exposes MatchData.Squad parsing as an Apollo ResponseFieldMapper; map forwards the reader
 * unchanged to MatchData.Squad.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataSquadMapper : ResponseFieldMapper<MatchData.Squad> {
    override fun map(responseReader: ResponseReader) = MatchData.Squad.invoke(responseReader)
}
