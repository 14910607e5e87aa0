package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`

/**
 * Reads a Tour object, with parsing rules kept in MatchData.Tour.invoke.
 */
internal object MatchDataTourReader : Function1<`ComponentActivity$2$1`, MatchData.Tour> {
    override fun invoke(reader: `ComponentActivity$2$1`) = MatchData.Tour.invoke(reader)
}
