package o

import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for IsUserBannedFromChat query - returns the response data
 */
val IsUserBannedFromChatQueryDataExtractor = { response: Response<IsUserBannedFromChatQuery.Data> ->
    response.data
}
