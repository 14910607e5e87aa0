package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for GetOpponentInformationForChatWindowQuery query - returns the response data
 */
val GetOpponentInformationForChatWindowQueryDataExtractor = { response: Response<GetOpponentInformationForChatWindowQuery.Data> ->
    response.data
}
