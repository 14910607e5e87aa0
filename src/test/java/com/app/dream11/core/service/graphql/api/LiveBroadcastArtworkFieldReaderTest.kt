/*
 * Reads a response map whose artwork list holds one Artwork object through Apollo's
 * SimpleResponseReader, mapping each element with LiveBroadcastArtworkFieldReader. It then checks
 * the result equals the upcoming-matches query's Artwork with the same type name and source.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleResponseReader
import org.junit.Assert.assertEquals
import org.junit.Test

/** An upcoming match's live broadcast artwork list reads into the upcoming-matches query's own Artwork. */
class LiveBroadcastArtworkFieldReaderTest {

    @Test
    fun artworkElementReadsAsTheUpcomingMatchesArtwork() {
        val response = mapOf("artwork" to listOf(mapOf("__typename" to "Artwork", "src" to "https://img.test/live.png")))
        val reader = SimpleResponseReader(response, Operation.EMPTY_VARIABLES, ScalarTypeAdapters.DEFAULT)
        val artwork: List<ShmeUpcomingMatchesQuery.Artwork?>? = reader.readList(
            ResponseField.forList("artwork", "artwork", null, false, null)
        ) { LiveBroadcastArtworkFieldReader(it)!! }
        assertEquals(listOf(ShmeUpcomingMatchesQuery.Artwork("Artwork", "https://img.test/live.png")), artwork)
    }
}
