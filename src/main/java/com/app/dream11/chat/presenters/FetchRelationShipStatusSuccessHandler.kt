/*
 * Handles a successful opponent-information fetch for a one-to-one chat window. It logs the
 * chat-opened event with the relation status on a first load, fills the toolbar subtitle, hides
 * the input bar and bottom CTA, updates head-to-head data, and stores the relation status and user
 * guid on the presenter. The presenter then updates the UI for that status.
 */
package com.app.dream11.chat.presenters

import com.app.dream11Pro.R
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery

internal class FetchRelationShipStatusSuccessHandler(
  private val isRefresh: Boolean,
  private val presenter: OneToOneChatWindowPresenter,
  private val chatChannel: IOneToOneChatChannel,
  private val oneToOneChatVM: OneToOneChatVM
) : (GetOpponentInformationForChatWindowQuery.Data) -> Unit {

  override fun invoke(p1: GetOpponentInformationForChatWindowQuery.Data) {
    if (!isRefresh) {
      presenter.chatEventHelper.trackChatOpenedEvent(
        presenter.getSourceNameFromFlowState(),
        hasProfilePic = presenter.hasProfilePic(chatChannel.getChannelProfileUrl()),
        contestId = presenter.getContestIdFlowState(),
        status = presenter.getUserStatus(chatChannel, p1.user.relationStatus)
      )
    }
    // toInt truncates, so a total of 1234.7 shows as "1234"; a null, zero or negative score falls
    // through to the verified-user text.
    val skillScore = p1.user.skillScoreTotal?.totalScore?.toInt()
    if (skillScore != null && skillScore > 0) {
      oneToOneChatVM.chatToolbarVM.subtitle.set(
        presenter.resourceProvider.getString(R.string.skill_score_text, skillScore.toString())
      )
    } else {
      oneToOneChatVM.chatToolbarVM.subtitle
        .set(presenter.resourceProvider.getString(R.string.verified_user))
    }
    // The input bar stays hidden here; what handleUI does for the status decides anything shown
    // later.
    oneToOneChatVM.shouldShowChatInputbar.set(false)
    presenter.updateH2HData(
      oneToOneChatVM,
      p1.user.headToHeadScore
    )
    (presenter.pageVM as OneToOneChatVM?)?.shouldShowBottomCTA?.set(false)
    presenter.connectionStatus = p1.user.relationStatus
    presenter.userGuid = p1.user.userGuid
    // With no relation status, handleUI is skipped and the bottom area is disabled, as the error
    // handler does.
    p1.user.relationStatus?.let {
      presenter.handleUI(chatChannel, it)
    } ?: run {
      presenter.disableBottom()
    }
  }
}
