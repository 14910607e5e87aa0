package o

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for DynamicContestChatCardQuery query - returns the response data
 */
val DynamicContestChatCardQueryDataExtractor = { response: Response<DynamicContestChatCardQuery.Data> ->
    response.data
}
