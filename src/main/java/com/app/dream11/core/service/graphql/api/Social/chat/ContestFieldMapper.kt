/*
 * Adapts Contest.invoke to Apollo's ResponseFieldMapper interface, so a Contest can be parsed
 * wherever the library asks for a mapper instance.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.Contest

class ContestFieldMapper : ResponseFieldMapper<Contest> {
    override fun map(responseReader: ResponseReader): Contest = Contest.invoke(responseReader)
}
