package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.chat.helpers.ChatContestCardQueryMapper
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ContestJoinInfo
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.flowstates.FullImageFlowState
import com.app.dream11.ui.DreamRecyclerView

import common.AnimationViewEvent
import common.BasePresenter
import common.ChatDateFormatter
import common.DeepLinkRouter
import common.DeepLinking
import common.FlowStateResolver
import common.LinkClickListener
import common.NavigationVM
import common.ResourceProvider
import common.SocialFeature
import o.`AccessibilityEventCompat$Api19Impl`
import o.`PathInterpolatorCompat$Api21Impl`
import o.`WindowInsetsControllerCompat$Impl20`
import o.`WindowInsetsControllerCompat$Impl30$1`
import o.onControllableInsetsChanged

abstract class BaseChatWindowPresenter<T : IChattableVM> : BasePresenter<T>,
        IChatWindowHandler,
        IMessageHandler,
        DeepLinkRouter,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.OnLoadMoreListener,
        IChatInputBarHandler,
        LinkClickListener,
        IReactionBottomSheetListener {
  // Loads the contest, records the invite and posts the contest card into the channel.
  private fun getContestDataSendObservable(
          channel: IChatChannel,
          tourId: Int,
          matchId: Int,
          contestId: String,
          wlsSlug: String,
          source: String
  ): `WindowInsetsControllerCompat$Impl20`<ChatChannelMessageEvent> {
    // The contest is loaded only after the channel's initial messages have been loaded.
    return loadInitialMessagesObservable(channel)
            .`ag$a` {
              leagueListingFeature.shareContestQuery(tourId, matchId,
                      contestId, wlsSlug)
            }
            .valueOf {
              sendInviteOtherGroupUsersToContest(it, channel.getChannelUrl(), source, wlsSlug)
            }
            .`ag$a` {
              // If the slug matches no game, the card is built with the active game config.
              val game = appFeature.getGameByWlsSlug(wlsSlug) ?: appFeature.getActiveGameConfig()

              val contest = ChatContestCardQueryMapper.mapToContestModel(it.contest)
              channel.sendContestToGroup(ChatContestCardQueryMapper
                      .mapToContestCard(contest, game), false, false)
            }
  }

  private fun sendInviteOtherGroupUsersToContest(
          contestShareQuery: ContestShareQuery.Data,
          channelUrl: String?,
          source: String,
          wlsSlug: String
  ) {
    socialFeature.createInviteObservable(listOf(channelUrl), contestShareQuery.contest.inviteCode, wlsSlug)
            .valueOf {
              chatEventHelper.sendInviteEvent(contestShareQuery.contest.contestType,
                      contestShareQuery.contest.contestCategory,
                      contestShareQuery.contest.tour.id,
                      contestShareQuery.contest.match.id,
                      contestShareQuery.contest.id ?: "",
                      contestShareQuery.contest.match.startTime.time,
                      getScreenNameFromFlowState(),
                      source,
                      chatChannel?.memberCount,
                      contestShareQuery.contest.entryFee.amount)
            }.Instrument()
  }

  protected open fun sendCreatedContestInGroup(
          contestJoinInfo: ContestJoinInfo,
          channel: IChatChannel,
          contestCreationSource: String
  ) {
    // Held in the composite disposable so the request is disposed along with the presenter.
    getCompositeDisposable().InstrumentAction(
            getContestDataSendObservable(channel, contestJoinInfo.tourId,
                    contestJoinInfo.matchId,
                    contestJoinInfo.contestId,
                    contestJoinInfo.wlsSlug,
                    contestCreationSource)
                    .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                    .values(`AccessibilityEventCompat$Api19Impl`<Throwable> { showHideProgressBar(false) })
                    .valueOf { showHideProgressBar(false) }
                    .`$values`(onControllableInsetsChanged.values())
                    .valueOf({ event ->
                      handleMessageSentResponse(event)
                      showHideProgressBar(false)
                      // The progress bar is hidden on every path, but the success message appears
                      // only for MESSAGE_SENT.
                      if (event.event == MessageEvent.MESSAGE_SENT) {
                        postSuccessMessage(resourceProvider.getString(R.string.contest_has_been_shared))
                      }
                    }, { error ->
                      showHideProgressBar(false)
                      // An ErrorModel carries its own message text; any other throwable is turned
                      // into text by mapError.
                      if (error is ErrorModel) {
                        postError(error.getError()
                                .getMsgText())
                      } else {
                        postError(leagueListingFeature.mapError(error))
                      }
                    }))
  }

  // Links to the app's own site are resolved through deep linking; others map straight to a flow state.
  fun getFlowStateForUrl(url: String): `WindowInsetsControllerCompat$Impl20`<FlowState> {
    return if (url.startsWith("https://www.fantasyapp.example/")) {
      deepLinkingFeature.getDeepLinkData(url)
              .`$values`(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
              .valueOf(onControllableInsetsChanged.values())
    } else {
      `WindowInsetsControllerCompat$Impl20`.valueOf(FlowStateResolver.getFlowStateForUrl(url, ""))
    }
  }
}
