/*
 * Exposes MatchData.MyNetworkInfo.Fragments parsing as an Apollo ResponseFieldMapper; map forwards
 * the reader unchanged to that nested type's invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMyNetworkInfoFragmentsMapper : ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
    override fun map(responseReader: ResponseReader) = MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
