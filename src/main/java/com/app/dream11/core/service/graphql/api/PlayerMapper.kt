/*
 * Lets Apollo build a Player from a ResponseReader through the ResponseFieldMapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player

class PlayerMapper : ResponseFieldMapper<Player> {
    /**
     * Parsing lives in Player's invoke factory.
     */
    override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
}
