package o

import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for FetchUnreadCountOfAGroupQuery query - returns the response data
 */
val FetchUnreadCountOfAGroupQueryDataExtractor = { response: Response<FetchUnreadCountOfAGroupQuery.Data> ->
    response.data
}
