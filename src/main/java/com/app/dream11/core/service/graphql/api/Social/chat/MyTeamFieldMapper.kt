/*
 * Gives Apollo a ResponseFieldMapper for MyTeam; map forwards the reader to MyTeam.invoke, which
 * reads the team's fields, and returns that object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

class MyTeamFieldMapper : ResponseFieldMapper<MyTeam> {
    override fun map(responseReader: ResponseReader): MyTeam = MyTeam.invoke(responseReader)
}
