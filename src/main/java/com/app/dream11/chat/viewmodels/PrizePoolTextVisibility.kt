/*
 * Maps a pair of loading flag and query result to prize pool text visibility: visible only when
 * not loading, whatever the result holds.
 */
package com.app.dream11.chat.viewmodels

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import java.util.Optional as Resource

internal object PrizePoolTextVisibility :
    (Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>) -> Boolean {
    override fun invoke(response: Pair<Boolean, Resource<DynamicContestChatCardQuery.Data>>) =
        response.first.not()
}
