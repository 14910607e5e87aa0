package o

import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.apollographql.apollo.api.Response

/**
 * Extractor for RemoveAdminFromGroup mutation - returns the response data
 */
val RemoveAdminFromGroupMutationDataExtractor = { response: Response<RemoveAdminFromGroupMutation.Data> ->
    response.data
}
