package o

import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for UpdateUserStatusMutation mutation - returns the response data
 */
val UpdateUserStatusMutationDataExtractor = { response: Response<UpdateUserStatusMutation.Data> ->
    response.data
}
