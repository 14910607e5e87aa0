/*
 * Returns the data of an InviteToContestMutation response, or null when the response holds no
 * data.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.apollographql.apollo.api.Response

val InviteToContestMutationDataExtractor = {response: Response<InviteToContestMutation.Data>->
    response.data
}
