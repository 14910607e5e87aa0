package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Object reader handed to Data1ArtworkReader for each artwork element.
 */
object Data1ArtworkObjectReader : Function1<`ComponentActivity$2$1`, OffersQuery.Artwork> by ({ OffersQuery.Artwork.invoke(it)
    })
