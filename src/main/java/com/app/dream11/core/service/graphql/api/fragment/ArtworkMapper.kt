/*
 * Lets Apollo parse a MatchData.Artwork: the ResponseFieldMapper's map passes the reader unchanged
 * to MatchData.Artwork.invoke and returns that value.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<MatchData.Artwork> {
    override fun map(responseReader: ResponseReader) = MatchData.Artwork.invoke(responseReader)
}
