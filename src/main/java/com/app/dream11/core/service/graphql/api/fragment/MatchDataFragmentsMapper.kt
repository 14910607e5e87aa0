package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to MatchData.Fragments.invoke and adds no parsing of its own.
 */
class MatchDataFragmentsMapper : onLaunch<MatchData.Fragments> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.Fragments.invoke(responseReader)
}
