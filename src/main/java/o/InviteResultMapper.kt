/*
 * Reduces an invite-to-contest result to its message, or to null when the mutation field is
 * absent.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation

object InviteResultMapper : (InviteToContestMutation.Data) -> String? {

    override fun invoke(it: InviteToContestMutation.Data): String? {
        return it.inviteToContestMutation?.message
    }

}
