package com.app.dream11.chat.presenters

import androidx.databinding.ObservableList
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.ReactLeagueDetail
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.WritableNativeMap
import common.BasePresenter
import common.DataViewEvent
import common.IChatActionHandler
import common.IChatMediaHandler
import common.LeagueListingFeature
import common.MatchStatusUtils
import common.RNEvent
import common.RNEventEmitter
import common.ReactBridgeFeature
import common.Reaction
import common.SectionedObservableList
import common.SocialFeature
import common.TimerUtils
import o.`WindowInsetsControllerCompat$Impl20`
import o.onControllableInsetsChanged
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM?> : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatMediaHandler, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IChatActionHandler, IReactionBottomSheetListener {
    fun updateJoinedContests() {
        leagueListingFeature.refreshJoinedContests()
    }

    fun updateCurrentContestJoinedCardData() {
        val baseChatWindowVM: BaseChatWindowVM? = pageVM?.getBaseChatWindowVM()
        // Card data is updated only when both the window VM and its section list exist.
        if (baseChatWindowVM != null) {
            val messages: ObservableList<Pair<ChatMessageSectionKey?, ChatMessageVM?>?>? = baseChatWindowVM.listOfSections()
            if (messages != null) {
                getCompositeDisposable().InstrumentAction(dynamicContestCardHelper.updateCurrentContestJoinedCardData(messages))
            }
        }
    }
}
