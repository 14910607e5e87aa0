package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

internal object MatchDataMyNetworkInfoNetworkInfoFragmentReader :
        Function1<`ComponentActivity$2$1`, NetworkInfoFragment> {
    /**
     * Yields the shared NetworkInfoFragment type rather than a MatchData nested class.
     */
    override fun invoke(reader: `ComponentActivity$2$1`) = NetworkInfoFragment.invoke(reader)
}
