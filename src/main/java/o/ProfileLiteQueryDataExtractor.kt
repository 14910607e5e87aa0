package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for ProfileLiteQuery query - returns the response data
 */
val ProfileLiteQueryDataExtractor = { response: Response<ProfileLiteQuery.Data> ->
    response.data
}
