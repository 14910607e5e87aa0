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
