package com.app.dream11.teamselection

import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute

/**
 * Opens team creation for a match. Its extras are the keys the navigator's create-team route reads: the site
 * (wlsSlug), tour_id, round_id (the match), teamId, whether the team is created, edited or cloned, the source
 * and the route it returns to.
 */
class CreateTeamFlowState(
    site: String,
    tourId: Int,
    matchId: Int,
    teamId: Int = -1,
    contestId: Int,
    source: String,
    entryPoint: String,
    isEditMode: Boolean,
    sharedTeamId: String?,
    flowId: String,
    chatSource: String,
    reactRoute: ReactRoute?
) : FlowState(FlowStates.CREATE_TEAM) {

    init {
        putExtra("wlsSlug", site)
        putExtra("tour_id", tourId)
        putExtra("round_id", matchId)
        putExtra("teamId", teamId)
        putExtra("contestId", contestId)
        putExtra("source", source)
        putExtra("isTypeCreateOrEditOrCloned", entryPoint)
        putExtra("isEditMode", isEditMode)
        sharedTeamId?.let { putExtra(AppConstants.KEY_SNAPSHOT_ID, it) }
        putExtra("flowId", flowId)
        putExtra("callFrom", chatSource)
        reactRoute?.let { putExtra("routeName", it.name) }
    }
}
