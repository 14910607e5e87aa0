/*
 * Exposes MatchData.MyNetworkInfo parsing as an Apollo ResponseFieldMapper; map passes the reader
 * unchanged to MatchData.MyNetworkInfo.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMyNetworkInfoMapper : ResponseFieldMapper<MatchData.MyNetworkInfo> {
    override fun map(responseReader: ResponseReader) = MatchData.MyNetworkInfo.invoke(responseReader)
}
