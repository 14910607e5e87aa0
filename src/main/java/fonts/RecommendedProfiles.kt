/*
 * Turns suggested users into cards for the chat list's band. ChatListRecommendedProfilePresenter
 * either takes users handed in or, on the first true of setShouldMakeNetworkCall, fetches them
 * from SocialManager and maps each edge through toProfile. Both paths end in showProfiles, which
 * rebuilds pageVM.profiles, sets isVisible and asks the view to rebind. Taps leave the presenter
 * as view calls or posted ViewEvents that carry source. ChatComponentProvider builds these
 * presenters with the app's social feature.
 */
package fonts

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.backgroundThread
import app.mainThread
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import common.ResourceProvider
import common.UserContext
import common.ViewEvent
import o.FollowUnFollowInputData
import o.AppFeatureHolder
import o.MessageButton
import o.ProfileRecommendationClickListener
import o.ProfileRecommendationItem
import o.SocialConnectionData
import o.SocialManager
import java.io.Serializable

// The suggested people of the chat list (ChatListSuggestedPeopleComponent): in no file, written from its calls.
typealias RecommendedProfileCallback = common.RecommendedProfileCallback

/** A flow state's extras as the params of the React screen it opens. */
fun Map<String, Serializable>.getExtrasMap(): Map<String, Serializable> = HashMap(this)

/** A suggested user: the connection with the signed-in user, and the chat between them, if any. */
class RecommendedProfile(
    val userId: Int,
    val userName: String,
    val avatarUrl: String?,
    val channelUrl: String?,
    val reason: String?,
    val user: User
) {
    // The connection status and id here are copied into each card's SocialConnectionData by
    // showProfiles.
    class User(val connection: Connection)
    class Connection(val status: SocialHelper.ConnectionStatus, val id: String)
}

/** Suggested users handed in instead of fetched. */
class RecommendedProfilesData(val profiles: List<RecommendedProfile>)

/** The band's page: its cards, and whether it and its find-contacts entry show. */
class RecommendedProfileViewModel(val presenter: RecommendedProfilePresenter) {
    /**
     * Rebuilt in full on every showProfiles call.
     */
    val profiles = ObservableArrayList<ProfileRecommendationItem>()
    /**
     * Stays false until showProfiles sees a non-empty list, and the fetch error path sets it back
     * to false.
     */
    val isVisible = ObservableBoolean(false)
    /**
     * Only setFindContactVisibility changes this.
     */
    val findContactVisible = ObservableBoolean(false)
}

/** The suggested people's cards: a card opens the user's profile, its button follows the user. */
abstract class RecommendedProfilePresenter(protected val view: View, protected val socialFeature: SocialManager) :
    CustomViewBasePresenter<RecommendedProfileViewModel>(), ProfileRecommendationClickListener {

    /**
     * Calls the presenter makes back on its host.
     */
    interface View {
        fun startRnRecommendedProfileFlow(source: String, title: String)
        fun messageButtonClick(recommendedProfile: RecommendedProfile, button: String?)
        fun setProfileAdapter()
    }

    /**
     * Stays empty until setSource is called. It is stamped into each card's follow data and into
     * the profile-click and find-contacts events, so it should be set before showProfiles.
     */
    var source: String = ""
        private set
    /**
     * Builds a new UserContext on every read.
     */
    val selfId: Int get() = UserContext().getSelfUserId()
    /**
     * Read once per card in showProfiles; when false, the card's reason is null.
     */
    val showRecommendationReasons: Boolean get() = socialFeature.isRecommendedProfileCardEnabled()
    val isNewRecommendedProfileEnabled: Boolean get() = socialFeature.isStandardisedRecommendedProfileEnabled()

    override fun initializeVM(): RecommendedProfileViewModel = RecommendedProfileViewModel(this)

    fun setSource(source: String) {
        this.source = source
    }

    /** Shows the users as cards; the band hides while there are none. */
    fun showProfiles(profiles: List<RecommendedProfile>) {
        // Clearing first lets mapTo append from index zero. Inside the lambda,
        // pageVM.profiles.size is the position of the card being built: the third profile sees
        // size 2.
        pageVM.profiles.clear()
        profiles.mapTo(pageVM.profiles) { profile ->
            ProfileRecommendationItem(
                profile.userName, profile.reason?.takeIf { showRecommendationReasons }, profile.userName, ObservableField(profile.avatarUrl), null, UserType.NORMAL,
                FollowUnFollowInputData(SocialConnectionData(profile.user.connection.status, profile.user.connection.id),
                    profile.userName, source, pageVM.profiles.size, profile.userId, UserType.NORMAL, true, null),
                profile.userId, this
            )
        }
        // Decided from the input list, so an empty list, including a fetch with no edges, hides
        // the band.
        pageVM.isVisible.set(profiles.isNotEmpty())
        view.setProfileAdapter()
    }

    override fun onProfileClicked(item: ProfileRecommendationItem) {
        // Opens the profile flow with the card's userId and the current source.
        postViewEvent(ViewEvent(3, ProfileHolderFlowState(item.userId, source = source)))
    }

    fun onSeeAllClicked() {
        view.startRnRecommendedProfileFlow(source, ResourceProvider.instance.getString(com.app.dream11Pro.R.string.suggested_people_title))
    }

    fun onFindContactsClicked() {
        postViewEvent(ViewEvent(1, hashMapOf<String, Serializable>("source" to source)))
    }
}

/** The chat list's band: fetches the users the signed-in user doesn't follow yet while the list is short. */
class ChatListRecommendedProfilePresenter(view: View, socialFeature: SocialManager) :
    RecommendedProfilePresenter(view, socialFeature) {
    /**
     * Stays null until setCallback is called. Until then, warnings and errors from the message
     * button and the fetch are dropped.
     */
    private var callback: RecommendedProfileCallback? = null
    /**
     * Guards the one network fetch; it is reset only when the fetch fails.
     */
    private var fetched = false
    private var chatListSize = 0

    /**
     * Passed to message buttons. Warnings and errors go to the callback, progress is ignored, and
     * chat opens become ViewEvents.
     */
    val messageButtonCallback = object : MessageButton.MessageButtonClickHandler {
        override fun showWarning(msg: String) {
            callback?.showWarningMessage(msg)
        }

        // Only errors whose data is an ErrorMessage reach the callback.
        override fun showError(errorModel: shared.ErrorFeatureResponse) {
            (errorModel.data as? ErrorMessage)?.let { callback?.onError(it) }
        }

        override fun showProgressBar(show: Boolean) {}

        override fun openDMChat(flowState: FlowState) {
            postViewEvent(ViewEvent(2, flowState))
        }

        override fun openMessageRequestForm(flowState: FlowState) {
            // The cast throws ClassCastException for any FlowState that is not a
            // MessageRequestFormFlowstate.
            postViewEvent(ViewEvent(4, flowState as MessageRequestFormFlowstate))
        }
    }

    /**
     * Skips the network and leaves fetched unchanged, so a later true still fetches and replaces
     * these cards.
     */
    fun setRecommendedProfiles(data: RecommendedProfilesData) {
        showProfiles(data.profiles)
    }

    /** The first true fetches the users (once). */
    fun setShouldMakeNetworkCall(shouldFetch: Boolean) {
        // False calls do nothing, and so does any true after the first until a failure resets the
        // flag.
        if (!shouldFetch || fetched) return
        // Set before subscribing so a second true while the request is in flight starts no other
        // request.
        fetched = true
        // Fetches PROFILE_LIMIT users on a background thread and delivers on the main thread,
        // since showProfiles touches observables and the view. Missing response nodes become an
        // empty list. The subscription is kept in compositeDisposable.
        compositeDisposable.add(socialFeature.getRecommendedProfile(PROFILE_LIMIT, ScreenEnum.FEED)
            .subscribeOn(backgroundThread())
            .observeOn(mainThread())
            .subscribe({ data ->
                showProfiles(data.recommendedUsers?.fragments?.gRecommendedProfile?.edges.orEmpty().map(::toProfile))
            }, { error ->
                fetched = false
                // A failure hides the band and clears fetched, so the next true retries the fetch.
                pageVM.isVisible.set(false)
                (socialFeature.mapError(error).data as? ErrorMessage)?.let { callback?.onError(it) }
            }))
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        this.callback = callback
    }

    fun setChatListSize(chatListSize: Int) {
        this.chatListSize = chatListSize
    }

    fun setFindContactVisibility(visible: Boolean) {
        pageVM.findContactVisible.set(visible)
    }

    /**
     * A missing team name or userGuid becomes "", and the avatar is the first picture's src, or
     * null when there is none.
     */
    private fun toProfile(edge: GRecommendedProfile.Edge) = RecommendedProfile(
        edge.id, edge.teamName ?: "", edge.profilePic?.firstOrNull()?.src, edge.channelInfo?.channelUrl, edge.reason,
        RecommendedProfile.User(RecommendedProfile.Connection(SocialHelper.toConnectionStatus(edge.connectionStatus), edge.userGuid ?: ""))
    )

    companion object {
        const val PROFILE_LIMIT = 10
    }
}

/** Makes the chat components' presenters and helpers. */
class ChatComponentProvider private constructor() {
    /**
     * Returns a new helper on each call.
     */
    fun createMessageButtonHelper(): shared.MsgButtonHelper = shared.MsgButtonHelper()

    /**
     * Each call builds a new presenter wired to the app-wide social feature.
     */
    fun createChatListPresenter(view: RecommendedProfilePresenter.View): ChatListRecommendedProfilePresenter =
        ChatListRecommendedProfilePresenter(view, AppFeatureHolder.getInstance().socialFeature)

    /**
     * A single instance, created when the companion loads.
     */
    companion object {
        private val instance = ChatComponentProvider()

        @JvmStatic
        fun getInstance(): ChatComponentProvider = instance
    }
}
