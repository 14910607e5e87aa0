/*
 * Returns only the data of a GetRecommendedProfileQuery response, not its errors, or null when no
 * data came back.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.apollographql.apollo.api.Response

val GetRecommendedProfileQueryDataExtractor = { response: Response<GetRecommendedProfileQuery.Data> ->
    response.data
}
