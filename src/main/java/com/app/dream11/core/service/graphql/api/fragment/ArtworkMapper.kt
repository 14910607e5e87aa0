package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Mapper that hands each response reader to MatchData.Artwork.invoke for parsing.
 */
class ArtworkMapper : onLaunch<MatchData.Artwork> {
    override fun map(responseReader: `ComponentActivity$2$1`) = MatchData.Artwork.invoke(responseReader)
}
