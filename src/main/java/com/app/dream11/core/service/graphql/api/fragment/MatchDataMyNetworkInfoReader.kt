/*
 * Function object reading a MatchData.MyNetworkInfo by passing the reader unchanged to
 * MatchData.MyNetworkInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoReader : Function1<ResponseReader, MatchData.MyNetworkInfo> {
    override fun invoke(reader: ResponseReader) = MatchData.MyNetworkInfo.invoke(reader)
}
