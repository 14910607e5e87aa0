package o

import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.apollographql.apollo.api.Response

/**
 * Extractor for CanCreateRecurringContestsQuery query - returns the response data
 */
val CanCreateRecurringContestsQueryDataExtractor = { response: Response<CanCreateRecurringContestsQuery.Data> ->
    response.data
}
