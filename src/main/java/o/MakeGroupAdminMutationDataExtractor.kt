package o

import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for MakeGroupAdmin mutation - returns the response data
 */
val MakeGroupAdminMutationDataExtractor = { response: Response<MakeGroupAdminMutation.Data> ->
    response.data
}
