package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import o.ResponseMapper
import o.ResponseReader

/**
 * Holds no state; Player.invoke does all reading from the response.
 */
class PlayerMapper : ResponseMapper<Player> {
    override fun map(responseReader: ResponseReader): Player = Player.invoke(responseReader)
}
