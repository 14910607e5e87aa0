package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for UnblockAndFollow mutation - returns the response data
 */
val UnblockAndFollowMutationDataExtractor = { response: Response<UnblockAndFollowMutation.Data> ->
    response.data
}
