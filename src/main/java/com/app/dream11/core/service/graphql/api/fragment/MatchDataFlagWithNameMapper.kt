/*
 * Exposes MatchData.FlagWithName parsing as an Apollo ResponseFieldMapper, passing the reader
 * unchanged to MatchData.FlagWithName.invoke and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFlagWithNameMapper : ResponseFieldMapper<MatchData.FlagWithName> {
    override fun map(responseReader: ResponseReader) = MatchData.FlagWithName.invoke(responseReader)
}
