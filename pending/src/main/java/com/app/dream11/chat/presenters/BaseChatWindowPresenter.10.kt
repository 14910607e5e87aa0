package com.app.dream11.chat.presenters

import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import fonts.AppFeature
import fonts.ChatListHandler
import fonts.ContestActionHandler
import fonts.DataViewEvent
import fonts.EventTimestampTracker
import fonts.MatchUtils
import fonts.ResourceProvider
import fonts.ServiceLocatorImpl
import fonts.SocialFeature
import o.`PathInterpolatorCompat$Api21Impl`
import o.onControllableInsetsChanged

abstract class BaseChatWindowPresenter<T : IChattableVM>(
	protected val appFeature: AppFeature,
	private val socialFeature: SocialFeature,
	private val resourceProvider: ResourceProvider,
	private val chatEventHelper: ChatEventHelper,
	internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : ServiceLocatorImpl<T>(),
	IChatWindowHandler,
	IMessageHandler,
	ChatListHandler,
	DreamRecyclerView.OnScrollListener,
	IChatInputBarHandler,
	ContestActionHandler,
	GroupChatSwipeController.IMessageSwipeHandler,
	IReactionBottomSheetListener {

	override fun onAppUpdateRequested() {
		postDataViewEvent(DataViewEvent(31, null))
		// The progress bar is shown on subscribe and hidden on both success and error.
		appFeature
			.checkForUpdate()
			.Instrument { showHideProgressBar(true) }
			.valueOf { showHideProgressBar(false) }
			.values { showHideProgressBar(false) }
			.valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
			.`$values`(onControllableInsetsChanged.values())
			.valueOf({
				postDataViewEvent(
					ChatNavigationEvent(
						10, FlowState(FlowStates.APP_UPDATE).apply {
							putExtra("optionalupdatedata", it)
						}
					)
				)
			}, {
				postError(appFeature.mapError(it))
			})
	}

	override fun onGetSharedTeamClicked(message: IMessage, selection: String) {
		EventTimestampTracker.record("PickThisTeamClicked", System.currentTimeMillis())

		teamShareEventsHelper.useThisButtonClickedEvent(message, selection)
		postDataViewEvent(DataViewEvent(31, null))
		if (!MatchUtils.isMatchDeadlinePassed(
				MatchStatus.safeValueOf(
					(message as? TeamShareCardMessage)?.teamShareCard?.match?.matchStatus
						?: "UNKNOWN__"
				)
			)
		) {
			openTeamCreate((message as TeamShareCardMessage).teamShareCard!!)
		} else {
			postDataViewEvent(
				DataViewEvent(
					203,
					"You cannot use this team once the match deadline has passed"
				)
			)
		}

	}
}
