package o

import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for UserProperties query - returns the response data
 */
val UserPropertiesQueryDataExtractor = { response: Response<UserPropertiesQuery.Data> ->
    response.data
}
