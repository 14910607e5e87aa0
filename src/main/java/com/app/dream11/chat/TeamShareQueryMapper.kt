/*
 * Maps a team-share card to its GraphQL fetch, passing the card's match site, match ID and card
 * ID.
 */
package com.app.dream11.chat

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import io.reactivex.Observable as ObservableStream
import common.ServiceProvider

internal class TeamShareQueryMapper(private val serviceProvider: ServiceProvider) : (TeamShareCardModel) -> ObservableStream<DynamicTeamShareChatCardQuery.Data> {
    /**
     * Each card mapped triggers its own fetch call.
     */
    override fun invoke(it: TeamShareCardModel) =
        serviceProvider.graphQl().fetchDynamicTeamShareChatCard(it.match.site, it.match.id, it.id)
}
