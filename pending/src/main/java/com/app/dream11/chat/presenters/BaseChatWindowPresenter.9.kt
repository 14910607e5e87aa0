package com.app.dream11.chat.presenters

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import common.BasePresenter
import common.DataViewEvent
import common.FlowIdProvider
import common.IChatActionHandler
import common.IPopupMenuListener
import common.IResourceProvider
import common.ISocialFeature
import common.PopupMenuItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Presenter for the chat window: sending images, leaderboard and contest flows,
// report handling, popup menu routing and message copy or reply.
abstract class BaseChatWindowPresenter<T : IChattableVM>(
        private val chatFeature: IChatFeature,
        protected val socialFeature: ISocialFeature,
        protected val resourceProvider: IResourceProvider,
        private val chatEventHelper: ChatEventHelper
) : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatActionHandler,
        GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IPopupMenuListener, IReactionBottomSheetListener {
    // Opens team creation for the match of a shared team card
    private fun openTeamCreate(model: TeamShareCardModel) {
        val flowId = FlowIdProvider.createFlowId()
        val isGroupChat = chatChannel?.isGroupChannel() == true
        // Group chats use the shared group source, while direct chats use separate chat and flow
        // source names.
        val chatSource = if (isGroupChat) CHAT_SOURCE else "chat_window"
        val source = if (isGroupChat) CHAT_SOURCE else "dm_chat_window"
        val route = if (isGroupChat) ReactRoute.GroupChatWindow else ReactRoute.DMChatWindow
        val state: FlowState = CreateTeamFlowState(
                model.match.site,
                model.match.tour.id.toInt(),
                model.match.id,
                contestId = -1,
                source = source,
                entryPoint = AppConstants.SHARED_TEAM_ENTRY_POINT,
                isEditMode = false,
                sharedTeamId = model.id,
                flowId = flowId,
                chatSource = chatSource,
                reactRoute = route
        )
        postDataViewEvent(ChatNavigationEvent(12, state))
    }
}
