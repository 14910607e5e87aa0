package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper form of FlagWithName parsing, sharing MatchData.FlagWithName.invoke with the item reader.
 */
class MatchDataFlagWithNameMapper : onLaunch<MatchData.FlagWithName> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.FlagWithName.invoke(responseReader)
}
