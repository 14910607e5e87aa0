/*
 * Maps a ResponseReader to MyTeam.Fragments through Fragments.invoke, so the fragment data nested
 * under a team can be parsed by its own mapper.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam.Fragments

class MyTeamFragmentsFieldMapper : ResponseFieldMapper<Fragments> {
    override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
