package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper form of Flag parsing; MatchDataSquadFlagItemReader calls the same invoke.
 */
class MatchDataFlagMapper : onLaunch<MatchData.Flag> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.Flag.invoke(responseReader)
}
