package o

import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for GetUserStatusQuery query - returns the response data
 */
val GetUserStatusQueryDataExtractor = { response: Response<GetUserStatusQuery.Data> ->
    response.data
}
