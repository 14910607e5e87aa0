/*
 * Pairs a loading flag with a contest-card query result, so the two values can be combined into
 * one pair for later mapping.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import java.util.Optional as Resource

internal object ContestDataObservable :(Boolean, Resource<DynamicContestChatCardQuery.Data>) -> Pair<Boolean,
    Resource<DynamicContestChatCardQuery.Data>> {
    override fun invoke(
        isLoading: Boolean,
        response: Resource<DynamicContestChatCardQuery.Data>
    ) = Pair(isLoading, response)
}
