/*
 * A FrameLayout that shows suggested profiles in the chat list and hands its layout, data binding
 * and state to a presenter created through a ComponentHelper. The public setters pass settings on
 * to that presenter, and do nothing when it is not a ChatListRecommendedProfilePresenter. View
 * events received by the helper, and the presenter's calls back into this view, end by pushing a
 * React screen through the hosting ReactHomeActivity. Message button clicks are packed into
 * MessageButtonData and handed to a shared helper, which is then dispatched.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import fonts.ChatComponentProvider
import fonts.ChatListRecommendedProfilePresenter
import fonts.RecommendedProfile
import fonts.RecommendedProfileCallback
import fonts.RecommendedProfilePresenter
import fonts.RecommendedProfileViewModel
import fonts.RecommendedProfilesData
import common.ViewEvent
import common.ReactNavigator.Companion as ReactRouteResolver
import shared.MsgButtonParams as MessageButtonData
import shared.MsgButtonHelper as MessageButtonHelper
import fonts.getExtrasMap
import java.io.Serializable

class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfilePresenter.View {

    /**
     * One helper is created per view instance and reused on every click, which calls handle and
     * then dispatch.
     */
    val msgButtonHelper: MessageButtonHelper = ChatComponentProvider.getInstance().createMessageButtonHelper()

    /**
     * Property initializers run after the superclass constructor, so the helper is built the same
     * way from both constructors. The anonymous subclass supplies the layout, the presenter and
     * the binding variable id.
     */
    val componentHelper: ComponentHelper<RecommendedProfileViewModel> = object :
        ComponentHelper<RecommendedProfileViewModel>(this@ChatListSuggestedPeopleComponent) {
        override fun getLayout(): Int {
            return R.layout.chat_list_suggested_people
        }

        override fun getScreenPresenter(): ChatListRecommendedProfilePresenter {
            return ChatComponentProvider.getInstance()
                .createChatListPresenter(this@ChatListSuggestedPeopleComponent)
        }

        override fun getBindingVariableId(): Int {
            return BR.presenter
        }

        // The base handling runs first. If the payload cast fails, or the context is not a
        // ReactHomeActivity, the event is dropped without any error. Type codes other than 1 to 4
        // are ignored.
        override fun onViewEvent(event: Any) {
            super.onViewEvent(event)
            if (event is ViewEvent) {
                // Each event type opens a different React screen
                when (event.type) {
                    // The payload map is passed to the UserPicker screen unchanged.
                    1 -> (event.payload as? Map<String, Serializable>)?.let {
                        (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)
                            ?.emitRNEvent(it, ReactRoute.UserPicker.name, FlipNavigate.PUSH)
                    }
                    // The FlowState extras are converted to a map before they are sent to
                    // DMChatWindow.
                    2 -> (event.payload as? FlowState)?.let {
                        (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)
                            ?.emitRNEvent(
                                it.extras.getExtrasMap(),
                                ReactRoute.DMChatWindow.name,
                                FlipNavigate.PUSH
                            )
                    }
                    3 -> (event.payload as? FlowState)?.let {
                        val params = HashMap<String, Serializable>()
                        // The resolver fills params in place and returns the route. A null route
                        // means nothing is pushed.
                        val route = ReactRouteResolver.navigateProfile(it, params)
                        if (route != null) {
                            (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)
                                ?.emitRNEvent(params, route.name, FlipNavigate.PUSH)
                        }
                    }
                    4 -> (event.payload as? MessageRequestFormFlowstate)?.let {
                        val params = HashMap<String, Serializable>()
                        // The resolver fills params from the form flow state, and the returned
                        // route's name is the screen that gets pushed.
                        val route = ReactRouteResolver.navigateMessageRequestForm(it, params)
                        (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)
                            ?.emitRNEvent(params, route.name, FlipNavigate.PUSH)
                    }
                }
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * This is a no-op if the presenter has another type. The same holds for the other setters.
     */
    fun setRecommendedProfiles(data: RecommendedProfilesData) {
        ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
            ?.setRecommendedProfiles(data))
    }

    fun setShouldMakeNetworkCall(boolean: Boolean) {
        ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
            ?.setShouldMakeNetworkCall(boolean))
    }

    /**
     * Unlike the setters, the selfId and showRecommendationReasons reads use a hard cast, so this
     * method requires the presenter to be a ChatListRecommendedProfilePresenter.
     */
    override fun startRnRecommendedProfileFlow(source: String, title: String) {
        val extras = hashMapOf<String, Serializable>().apply {
            this["source"] = source
            this["screenTitle"] = title
            this["selfId"] = (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).selfId
            this["showRecommendationReasons"] =
                (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).showRecommendationReasons
            this["shouldShowMessageCTA"] = true
        }
        // If the flag is true, NewRecommendedProfile is pushed. If it is false, or the safe cast
        // gives null, RecommendedProfile is pushed.
        val screenName =
            if ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
                    ?.isNewRecommendedProfileEnabled == true
            ) {
                ReactRoute.NewRecommendedProfile.name
            } else {
                ReactRoute.RecommendedProfile.name
            }
        (context as? ReactHomeActivity)?.emitRNEvent(extras, screenName, FlipNavigate.PUSH)
    }

    /**
     * A null button is sent as an empty string, and each click is tagged with the source
     * "recommended_profiles". The presenter's messageButtonCallback is read through a hard cast.
     */
    override fun messageButtonClick(recommendedProfile: RecommendedProfile, button: String?) {
        msgButtonHelper.handle(
            MessageButtonData(
                recommendedProfile.user.connection.status,
                recommendedProfile.channelUrl, recommendedProfile.userName,
                recommendedProfile.userId, recommendedProfile.user.connection.id,
                null, (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).messageButtonCallback,
                context,
                "recommended_profiles", button ?: ""
            )
        )
        // dispatch must come after handle so that it acts on the data that was just set.
        msgButtonHelper.dispatch()
    }

    override fun setProfileAdapter() {
    }

    fun setSource(source: String) {
        ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
            ?.setSource(source))
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
            ?.setCallback(callback))
    }

    fun setChatListSize(chatListSize: Int) {
        ((componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)
            ?.setChatListSize(chatListSize))
    }

    /**
     * The type check followed by a cast has the same effect as the safe call used by the other
     * setters.
     */
    fun setFindContactVisibility(isVis: Boolean) {
        if (componentHelper.getPresenter() is ChatListRecommendedProfilePresenter) {
            (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).setFindContactVisibility(isVis)
        }
    }
}
