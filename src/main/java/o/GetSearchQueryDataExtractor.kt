package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for GetSearchQuery query - returns the response data
 */
val GetSearchQueryDataExtractor = { response: Response<GetSearchQuery.Data> ->
    response.data
}
