package com.app.dream11.chat

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import shared.ObservableStream
import shared.ServiceProvider

internal class TeamShareQueryMapper(private val serviceProvider: ServiceProvider) : (TeamShareCardModel) -> ObservableStream<DynamicTeamShareChatCardQuery.Data> {
    override fun invoke(it: TeamShareCardModel) =
        serviceProvider.getFeature().getChatRepository().fetchTeamShareCard(it.match.site, it.match.id, it.id)
}
