package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads one edge element with EdgeReader; a null or differently typed result throws at the cast.
 */
internal object EdgeFieldReader : Function1<`ComponentActivity$2$1`.Instrument, ShmeUpcomingMatchesQuery.Edge> {
    override operator fun invoke(listItemReader: `ComponentActivity$2$1`.Instrument): ShmeUpcomingMatchesQuery.Edge =
            listItemReader.Instrument(EdgeReader) as ShmeUpcomingMatchesQuery.Edge
}
