package o

import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for UnblockMutation mutation - returns the response data
 */
val UnblockMutationDataExtractor = { response: Response<UnblockMutation.Data> ->
    response.data
}
