package o

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for FetchUserLangQuery query - returns the response data
 */
val FetchUserLangQueryDataExtractor = { response: Response<FetchUserLangQuery.Data> ->
    response.data
}
