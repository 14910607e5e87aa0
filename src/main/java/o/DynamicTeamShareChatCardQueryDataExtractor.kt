package o

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for DynamicTeamShareChatCardQuery query - returns the response data
 */
val DynamicTeamShareChatCardQueryDataExtractor = { response: Response<DynamicTeamShareChatCardQuery.Data> ->
    response.data
}
