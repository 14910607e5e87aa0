/*
 * Provides the shared behaviour of a chat window screen; concrete subclasses supply the presenter,
 * the message list, the input field, the reaction overlay and the view-model binding. When the
 * view model arrives, the message RecyclerView is set up once with a sectioned adapter built from
 * the view model's sections. After that the presenter drives the screen through view events:
 * ChatEvent values carry an integer code and a payload for scrolling, sheets, keyboard, reactions
 * and contest joins, while ChatNavigationEvent values carry an id and a flow state that become
 * React Native route navigations. Long-press options run through an ActionMode for which this
 * class is the callback, and the swipe helper is detached while it is open. chatWindowPresenter is
 * filled only by getPresenter, so members that read it do nothing until then.
 */
package com.app.dream11.chat.ui

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.app.dream11.chat.ChatNotificationHelper
import com.app.dream11.chat.ChatSpacingItemDecoration
import com.app.dream11.chat.ContestNavUtils
import com.app.dream11.chat.SocialController
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.gif.GifBottomSheet
import com.app.dream11.chat.gif.IGifBottomSheetListener
import com.app.dream11.chat.groups.IGroupJoinListener
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatContestCard
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.rncjhelper.ContestJoinNavUtils
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheet
import com.app.dream11.chat.reaction.ChatReactionViewAllBottomSheetFlowState
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.rncjhelper.RNCJHelperParams
import com.app.dream11.chat.rncjhelper.RNJoinFeatureUpdate
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.GifBottomSheetVM
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.newhome.PlayStoreAppUpdateManager
import com.app.dream11.react.NativeFrameLayout
import com.app.dream11.social.ui.PopupMenuBottomSheet
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.feature.react.ReactRoute
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.WritableNativeMap
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.models.enums.MediaType
import com.giphy.sdk.ui.Giphy
import common.ViewEvent as ChatEvent
import common.code
import common.navigate
import common.payload
import common.EmptyChatAdapter
import common.FooterItem
import androidx.databinding.ViewDataBinding
import common.FileHelper
import common.FilePickerHelper
import common.ItemListAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding as ItemViewBinding
import common.KeyboardHelper
import common.PopupMenuItem
import common.PopupMenuLabelItem
import common.MessageSection as Section
import common.SectionAdapter
import common.SectionAdapterProvider
import common.UiUtils
import common.HomeUtils
import common.ReactNavigator
import fonts.ErrorHandler
import fonts.SnackbarUtils
import o.PromiseRegistry as NativeBridgeModuleV2
import o.RequestName
import common.WrapperAdapter
import droidninja.filepicker.utils.Orientation
import java.io.File
import o.ProgressDialogHelper as NativeLoader
import java.io.Serializable

/**
 * T is the chattable view model delivered by the base MVP fragment; the class is itself the
 * ActionMode callback for message options and also receives group-join notices.
 */
abstract class BaseChatWindowFragment<T : IChattableVM> : BaseFragmentMVP<T>(),
    ActionMode.Callback,
    IGroupJoinListener {

    /**
     * Called at the top of every onPageVMUpdate, including updates that arrive after the message
     * list has already been built.
     */
    abstract fun bindVM(viewModel: T)
    /**
     * Subclass factory for the presenter; getPresenter caches what it returns, and other members
     * read the cached field instead of calling this again.
     */
    abstract fun getChatWindowPresenter(): BaseChatWindowPresenter<T>?
    abstract fun getChatMessageRecyclerView(): RecyclerView?
    abstract fun getInputChatMessageView(): CustomEditTextView?
    abstract fun getReactionOverlayView(): View?
    override fun getPresenter() = getChatWindowPresenter().also {
        chatWindowPresenter = it
    }!!

    /**
     * Created in onPageVMUpdate; until then the scrolling helpers find it null and do nothing, and
     * isScrolledToBottom returns false.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Present only when the swipe controller was built; onCreateActionMode detaches it and
     * onDestroyActionMode reattaches it, so swipes are off while message options are shown.
     */
    private var touchHelper: ItemTouchHelper? = null
    private var isMessageReactionIxtelinEventSent: Boolean = false
    /**
     * Snapshot written in onStop and consumed once in onStart, where it triggers a jump to the
     * last item and is then reset to false.
     */
    private var isScrolledToBottom: Boolean = false
    // Its getter takes another JVM name: getChatWindowPresenter() is the subclasses' factory method.
    @get:JvmName("getCurrentChatWindowPresenter")
    var chatWindowPresenter: BaseChatWindowPresenter<T>? = null
    /**
     * Built once in onPageVMUpdate; each section gets its own child adapter through
     * adapterBindingCallback, and the loading state and the empty header also live here.
     */
    private var chatAdapter: SectionAdapter<Section<ChatMessageSectionKey, ChatMessageVM>>? = null
    /**
     * Added as the header of chatAdapter and rendered with empty_loader_bottom against the base
     * chat view model.
     */
    private var emptyAdapter: EmptyChatAdapter<BaseChatWindowVM>? = null
    /**
     * Lets SectionAdapter request a section's child adapter without knowing about this fragment;
     * each request builds a fresh adapter through getAdapterForSection.
     */
    private val adapterBindingCallback =
        object : SectionAdapterProvider<Section<ChatMessageSectionKey, ChatMessageVM>> {
            override fun getAdapter(t: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
                return getAdapterForSection(t)
            }
        }

    /**
     * Inflation is left to the base class. Afterwards the join loader is made with cancelling off,
     * the input field gets a watcher that toggles container animations, and Giphy is configured so
     * that GIF sheets opened later have a key.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        leagueJoinProgressable = NativeLoader(baseActivity as Context).apply {
            setCancelable(false)
        }
        addTransition()
        view?.findViewById<EditText>(R.id.edtChatWindowInput)?.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Empty text turns the container's CHANGING animation on and any text turns it
                // off, so the input is not animated while it resizes during typing. Typing "a"
                // disables it, and deleting back to "" enables it again. A null Editable changes
                // nothing.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.isEmpty())
                            addTransition()
                        else
                            removeTransition()
                    }
                }
            })
        }
        // SocialController supplies the Giphy key; configuring it here means the key is set before
        // code 30 can open the GIF sheet.
        SocialController().run {
            Giphy.configure(requireContext(), getGiphyConfigKey(), true)
        }
        return view
    }

    /**
     * When the fragment is hosted inside a NativeFrameLayout, the host's moreOptions frame is
     * hidden; any other parent leaves the view untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as? NativeFrameLayout)?.run {
            findViewById<FrameLayout>(R.id.moreOptions)?.visibility = View.GONE
        }
    }

    /**
     * Checks before enabling, so repeated calls are no-ops. Nothing happens while the fragment has
     * no view or no container, and the container's LayoutTransition is used without a null check,
     * so the container must have one.
     */
    fun addTransition() {
        view?.findViewById<ViewGroup>(R.id.container)?.let {
            val transition = it.layoutTransition
            if (!transition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
                transition.enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * Mirror of addTransition: disables CHANGING only when it is currently enabled, with the same
     * view and container preconditions.
     */
    fun removeTransition() {
        view?.findViewById<ViewGroup>(R.id.container)?.let {
            val transition = it.layoutTransition
            if (transition.isTransitionTypeEnabled(LayoutTransition.CHANGING)) {
                transition.disableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * bindVM runs on every update, but the list setup below runs only the first time: apply is
     * inline, so the return taken when an adapter already exists leaves this whole method.
     */
    override fun onPageVMUpdate(viewModel: T) {
        bindVM(viewModel)

        val baseChatWindowVM = viewModel.getBaseChatWindowVM()

        getChatMessageRecyclerView()?.apply {
            if (this.adapter != null) return

            // Kept in the field as well as set on the list, because the scroll helpers and
            // isScrolledToBottom query it directly.
            this@BaseChatWindowFragment.layoutManager = LinearLayoutManager(baseActivity as Context)

            // With no item animator, new and changed messages appear at once, without any move or
            // fade.
            itemAnimator = null

            // Items are laid out from the bottom, so a short conversation sits next to the input
            // rather than at the top.
            this@BaseChatWindowFragment.layoutManager?.stackFromEnd = true

            // The 12 and 20 spacing dimensions are passed to the decoration in bottom, then top
            // order.
            val bottomSpace = resources.getDimensionPixelOffset(R.dimen.space_12)
            val topSpace = resources.getDimensionPixelOffset(R.dimen.space_20)
            addItemDecoration(ChatSpacingItemDecoration(bottomSpace, topSpace))
            layoutManager = this@BaseChatWindowFragment.layoutManager

            // Swiping is skipped for one-to-one channels with canned text. Otherwise the presenter
            // is cast to the swipe handler, so such a presenter must implement it or the cast
            // throws.
            chatWindowPresenter?.let { presenter ->
                if (!presenter.isOneToOneChannelWithCannedText) {
                    val callback = GroupChatSwipeController(
                        requireContext(),
                        presenter as GroupChatSwipeController.IMessageSwipeHandler
                    )
                    touchHelper = ItemTouchHelper(callback).also {
                        it.attachToRecyclerView(this)
                    }
                }
            }

            // Order matters: sections are loaded and the empty header is added before the adapter
            // is set, so the first layout already includes them.
            chatAdapter = SectionAdapter(adapterBindingCallback)
            emptyAdapter = EmptyChatAdapter(R.layout.empty_loader_bottom, baseChatWindowVM)
            chatAdapter?.addAll(baseChatWindowVM.listOfSections())
            // Keeps up to 10 off-screen message views ready for reuse without rebinding.
            this.setItemViewCacheSize(10)
            chatAdapter?.addHeader(emptyAdapter!!)
            this.adapter = chatAdapter
        }
    }

    override fun onStart() {
        super.onStart()

        // Restores the bottom position recorded in onStop, and only when the user was at the
        // bottom at that time.
        if (isScrolledToBottom) {
            scrollToBottom()
            isScrolledToBottom = false
        }
    }

    /**
     * Any open action mode is finished first so its overlay and swipe helper are restored. The
     * bottom-position snapshot is taken before the presenter is stopped.
     */
    override fun onStop() {
        super.onStop()
        mode?.finish()
        UiUtils.clear(baseActivity as Context)
        isScrolledToBottom = isScrolledToBottom()
        chatWindowPresenter?.onStop()
    }

    /**
     * True only when the last visible item, even if only partly visible, is at the adapter's final
     * index. With 40 items, index 39 visible gives true and 38 gives false. A missing manager or
     * adapter gives false.
     */
    fun isScrolledToBottom(): Boolean {
        if (layoutManager != null && chatAdapter != null) {
            val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()
            if (lastVisibleItemPosition == chatAdapter?.itemCount?.minus(1)) return true
        }
        return false
    }


    /**
     * Jumps without animation to the adapter's last position, and does nothing until the adapter
     * exists.
     */
    fun scrollToBottom() {
        if (chatAdapter == null) return
        layoutManager
            ?.scrollToPosition(chatAdapter!!.count - 1)
    }

    /**
     * Builds a fresh child adapter for one date section. Its messages go into an item adapter
     * bound with the presenter's item binding when one exists, and the wrapper puts a date header,
     * taken from the section key, above them.
     */
    fun getAdapterForSection(sectionItem: Section<ChatMessageSectionKey, ChatMessageVM>): BaseAdapter {
        val itemAdapter = ItemListAdapter<ChatMessageVM>()
        itemAdapter.addAll(sectionItem.getItems())
        chatWindowPresenter?.itemBinding()?.let {
            itemAdapter.setItemBinding(it)
        }
        val baseAdapter = WrapperAdapter(itemAdapter)
        val sectionDate = sectionItem.getKey().sectionDate
        baseAdapter.addHeader(
            FooterItem<ViewDataBinding>(
                R.layout.adapter_chat_date_header,
                sectionDate
            )
        )
        return baseAdapter
    }

    private fun getDefaultItemAnimator(): RecyclerView.ItemAnimator {
        return DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
    }

    /**
     * A null channel URL always allows the notification; otherwise the presenter decides, and with
     * no presenter the answer is true.
     */
    override fun shouldShowChatNotification(channelUrl: String?): Boolean {
        channelUrl ?: return true

        return chatWindowPresenter?.shouldShowNotification(channelUrl) ?: true

    }


    /**
     * ChatEvent values are dispatched on their integer code and ChatNavigationEvent values on
     * their id; other objects and unlisted codes are ignored. Most payloads are read with safe
     * casts, so a payload of the wrong type just skips its action.
     */
    override fun onDataViewEvent(viewEvent: Any?) {
        // Reused by the branches; after each null check it is smart-cast to the type just tested.
        var latestViewEvent: Any?
        if (viewEvent is ChatEvent) {
            val event = viewEvent.code()
            when (event) {
                // Hands the raw payload to the scrollToBottom overload, which acts on a Boolean or
                // an Int and ignores other types.
                1 -> scrollToBottom(viewEvent.payload())
                3 -> {
                    // Only a Boolean payload changes the adapter's loading state; null or any
                    // other type leaves it as it is.
                    latestViewEvent = viewEvent.payload() as? Boolean
                    if (latestViewEvent != null)
                        chatAdapter?.setLoading(latestViewEvent)
                }
                8 -> baseActivity.onBackPressed()
                10 -> {
                    // The safe cast only checks that the payload is a List; element types are
                    // erased at runtime and are not checked here.
                    latestViewEvent = viewEvent.payload() as? List<PopupMenuItem>
                    if (latestViewEvent != null)
                        showPopupMenuBottomSheet(latestViewEvent)
                }
                11 -> {
                    // Dismisses the most recently shown popup sheet of either kind, since both
                    // kinds share this field.
                    popupMenuBottomSheet?.dismiss()
                }
                20 -> {
                    // The payload's toString is used as the message body, so a null payload shows
                    // the text "null".
                    UiUtils.show(
                        activity, getString(R.string.failed),
                        viewEvent.payload().toString()
                    )
                }
                21 -> {
                    // Only an Int payload scrolls; scrollListToPosition decides whether the list
                    // actually moves.
                    latestViewEvent = viewEvent.payload() as? Int
                    if (latestViewEvent != null)
                        scrollListToPosition(latestViewEvent)
                }
                22 -> {
                    // Any exception while showing the keyboard is printed and swallowed, so this
                    // event never crashes the screen.
                    try {
                        // Wait for the message actions sheet to go away before focusing the input
                        if (baseActivity.supportFragmentManager.findFragmentByTag(popupBottomSheetDialogTag) != null) {
                            getInputChatMessageView()?.postDelayed({ showKeyboard() }, 500L)
                        } else {
                            showKeyboard()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Posted so that the jump to the first position runs after any pending layout
                // pass.
                26 -> getChatMessageRecyclerView()?.post {
                    layoutManager?.scrollToPosition(0)
                }
                30 -> {
                    showGIFBottomSheet()
                }
                31 -> UiUtils.clear(baseActivity as Context)
                37 -> {
                    latestViewEvent = viewEvent.payload() as? List<PopupMenuLabelItem>
                    if (latestViewEvent != null)
                        showPopupMenuBottomSheetWithLabel(latestViewEvent)
                }
                38 -> {
                    // Opens the KnowMoreBottomSheet route with the group id from the payload and a
                    // page name chosen by whether the presenter reports a group channel. Nothing
                    // happens unless the host is a ReactHomeActivity.
                    latestViewEvent = viewEvent.payload() as? String
                    latestViewEvent?.let {
                        val pageName = if (chatWindowPresenter?.isGroupChannel() == true) {
                            "group_chat_window"
                        } else {
                            "dm_chat_window"
                        }
                        val baseActivity = baseActivity
                        if (baseActivity is ReactHomeActivity) {
                            baseActivity.navigate(
                                mapOf(
                                    "groupId" to it,
                                    "type" to "KNOW_MORE",
                                    "source" to pageName
                                ),
                                ReactRoute.KnowMoreBottomSheet.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                }
                39 -> {
                    // Same as code 38 but opens TourPicker, and the params have no type entry.
                    latestViewEvent = viewEvent.payload() as? String
                    latestViewEvent?.let {
                        val pageName = if (chatWindowPresenter?.isGroupChannel() == true) {
                            "group_chat_window"
                        } else {
                            "dm_chat_window"
                        }
                        val baseActivity = baseActivity
                        if (baseActivity is ReactHomeActivity) {
                            baseActivity.navigate(
                                mapOf(
                                    "groupId" to it,
                                    "source" to pageName
                                ),
                                ReactRoute.TourPicker.name,
                                FlipNavigate.PUSH
                            )
                        }
                    }
                }
                205 -> {
                    (viewEvent.payload() as? String)?.let {
                        (baseActivity as? ReactHomeActivity)?.run {
                            this.openUrl(it, "WEBVIEW".lowercase())
                        }
                    }
                }
                // The options are stored and an action mode is started on the root view; the
                // stored options decide which menu items show.
                1001 -> {
                    latestViewEvent = viewEvent.payload() as? MessageLongClickOptions
                    if (latestViewEvent != null)
                        showReactionPopUp(latestViewEvent)
                }
                1002 -> {
                    // Only a payload equal to true keeps the dismissed event; null, false or any
                    // other value suppresses it. Finishing the mode then runs onDestroyActionMode,
                    // which reads this flag and then resets it.
                    shouldSendReactionDismissedEvent = viewEvent.payload() == true
                    mode?.finish()
                }
                1003 -> {
                    // Only a ChatReactionViewAllBottomSheetFlowState payload opens the sheet, and
                    // showReactionBottomSheet also refuses to open a second one.
                    latestViewEvent = viewEvent.payload() as? ChatReactionViewAllBottomSheetFlowState
                    if (latestViewEvent != null)
                        showReactionBottomSheet(latestViewEvent)
                }
                29 -> {
                    // A ChatContestCard payload starts the React Native contest-join flow through
                    // joinContest.
                    latestViewEvent = viewEvent.payload() as? ChatContestCard
                    if (latestViewEvent != null)
                        joinContest(latestViewEvent)
                }
                33 -> chatWindowPresenter?.updateJoinedContests()
                1004 -> {
                    // Only a successful update refreshes both the joined contests and the current
                    // contest card data; a failed update changes nothing.
                    latestViewEvent = viewEvent.payload() as? RNJoinFeatureUpdate
                    if (latestViewEvent != null) {
                        if (latestViewEvent.isSuccess) {
                            chatWindowPresenter?.updateJoinedContests()
                            chatWindowPresenter?.updateCurrentContestJoinedCardData()
                        }
                    }
                }

                2 -> openGallery()

                19 -> {
                    // Hard cast: a payload that is not an IMessage throws ClassCastException
                    // instead of being skipped.
                    showReportAbuseAlert(viewEvent.payload() as IMessage)
                }

                203 -> {
                    // A non-String payload becomes a null message in the ErrorModel shown on the
                    // root view.
                    ErrorHandler.getInstance()
                        .showError(
                            this@BaseChatWindowFragment.rootView,
                            ErrorModel(viewEvent.payload() as? String)
                        )
                }
            }
        } else if (viewEvent is ChatNavigationEvent) {
            // Most ids turn the event's flow state into params for a React Native route on the
            // host; when the host is not a ReactHomeActivity those ids do nothing.
            when (viewEvent.id) {
                14 -> {
                    // Only the flow state's url string is forwarded to RNWebView.
                    val flowParams =
                        mapOf("url" to viewEvent.flowState.getString("url"))
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        flowParams,
                        ReactRoute.RNWebView.name,
                        FlipNavigate.PUSH
                    )
                }
                11 -> {
                    // The extras map is changed in place, so the isFromChat flag travels inside
                    // the same flow state that is passed on next. The cast is unchecked.
                    val params = viewEvent.flowState.extras as MutableMap<String, Any>
                    params.put("isFromChat", true)
                    // Its flow state (FULL_SCREEN_IMAGE) opens the native full-screen image, FullScreenImageActivity.
                    baseActivity.performFlowOperation(viewEvent.flowState)
                }

                0 -> {
                    // getLeagueDetailsRoute fills this map and returns the route, and a null route
                    // means no navigation. This branch uses the default navigate mode, not PUSH.
                    val leagueIntentParams = hashMapOf<String, Serializable>()
                    val reactRoute =
                        ContestNavUtils.getLeagueDetailsRoute(viewEvent.flowState, leagueIntentParams)
                    //Navigate to RN League Details Screen
                    if (reactRoute != null) {
                        (baseActivity as? ReactHomeActivity)
                            ?.navigate(leagueIntentParams, reactRoute.name)
                    }
                }

                6 -> {
                    //navigate to Match Picker Screen
                    val tourPlayParams = HashMap<String, Serializable>()
                    val navParams = viewEvent.flowState
                    // getMatchPickerParams fills tourPlayParams from the flow state and returns
                    // the route to push.
                    val reactRoute = ContestNavUtils.getMatchPickerParams(
                        tourPlayParams,
                        navParams
                    )
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        tourPlayParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                12 -> {
                    val flowParams = HashMap<String, Serializable>()
                    val navParams = viewEvent.flowState
                    // navigateCreateTeam fills flowParams from the flow state and returns the
                    // create-team route.
                    val reactRoute = ReactNavigator.navigateCreateTeam(
                        navParams,
                        flowParams
                    )
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        flowParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )

                }

                8 -> {
                    val activityParams = HashMap<String, Serializable>()
                    val tourPlayParams = viewEvent.flowState
                    val reactRoute = ReactRoute.PrivateContest
                    ReactNavigator.navigateCreatePrivateContest(tourPlayParams, activityParams)
                    // Set after the helper has filled the map, so this value replaces any
                    // contestCreationType the helper put there.
                    activityParams["contestCreationType"] = "GROUP_CHAT"
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        activityParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                9 -> {
                    val activityParams = HashMap<String, Serializable>()
                    val navParams = viewEvent.flowState
                    // navigateSharedTeamPreview fills activityParams from the flow state, and the
                    // route it returns is pushed.
                    val reactRoute =
                        ReactNavigator.navigateSharedTeamPreview(activityParams, navParams, true)
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        activityParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                10 -> {
                    // The extras are passed on as update params; they are used only when the
                    // in-app update switch is off.
                    val params = viewEvent.flowState.extras as MutableMap<String, Serializable>
                    handleAppUpdate(params)
                }
            }
        }
    }



    private fun showReactionPopUp(options: MessageLongClickOptions) {
        // Stored before the mode starts because onCreateActionMode reads these options to decide
        // which menu items show.
        longClickOptions = options
        requireView().startActionMode(this)
    }

    /**
     * Non-null while the options mode is open; scrollToBottom with an Int payload checks it so the
     * list does not move under the open menu.
     */
    private var mode: ActionMode? = null
    private var longClickOptions: MessageLongClickOptions? = null
    /**
     * Each option shows only when its flag in the stored options is true, so with no stored
     * options every item stays hidden. Returning true lets the mode start.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        mode.title = ""
        mode.subtitle = ""
        mode.menuInflater.inflate(R.menu.menu_chat_context_options, menu)
        menu.findItem(R.id.option_reply)?.isVisible = longClickOptions?.showReplyOption ?: false
        menu.findItem(R.id.option_copy)?.isVisible = longClickOptions?.showCopyOption ?: false
        menu.findItem(R.id.option_report)?.isVisible = longClickOptions?.showReportOption ?: false
        menu.findItem(R.id.option_use_team)?.isVisible = longClickOptions?.showUseTeamOption ?: false
        // Swiping is disabled while the action mode is shown
        getChatMessageRecyclerView()?.apply {
            // Detaching the ItemTouchHelper removes its decoration and its touch listeners.
            // onDestroyActionMode attaches it again.
            touchHelper?.attachToRecyclerView(null)
        }
        return true
    }

    /**
     * Returning false tells the framework that the menu was not changed after creation.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    /**
     * Runs however the mode ends. It hides the reaction overlay and sends the dismissed event
     * unless a menu pick or code 1002 cleared the flag. It then tells the presenter, resets the
     * flag to true for the next mode and reattaches any swipe helper.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        getReactionOverlayView()?.visibility = View.GONE
        if (shouldSendReactionDismissedEvent) chatWindowPresenter?.sendReactionOverlayDismissedEvent()
        chatWindowPresenter?.onReactionPopUpDismiss()
        shouldSendReactionDismissedEvent = true
        this.mode = null
        getChatMessageRecyclerView()?.apply {
            touchHelper?.attachToRecyclerView(this)
        }

    }

    val nonSupportedItemsForTooltip = arrayListOf(
        R.layout.item_message_chat_text_incoming,
        R.layout.item_message_chat_text_incoming_private,
        R.layout.item_message_chat_text_outgoing,
        R.layout.item_message_chat_text_outgoing_private,
        R.layout.message_day_header
    )
    /**
     * The flag is cleared first so that choosing an option is not reported as a plain dismissal;
     * every click, even one with an unknown id, finishes the mode.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        shouldSendReactionDismissedEvent = false
        when (item.itemId) {
            R.id.option_copy -> chatWindowPresenter?.onActionModeCopyMessage()
            R.id.option_report -> chatWindowPresenter?.onActionModeReportMessage()
            R.id.option_reply -> chatWindowPresenter?.onActionModeReplyMessage()
            R.id.option_use_team -> chatWindowPresenter?.onActionModeUseThisTeamClick()
        }
        mode.finish()
        return false
    }


    /**
     * Moves only when the target is outside the completely visible range: with items 10 to 20
     * fully visible, 5 or 25 scrolls and 15 does nothing. It first jumps to the target so it is
     * laid out, then posts a smooth scroll that settles it.
     */
    private fun scrollListToPosition(position: Int) {
        layoutManager?.run {
            if (position < findFirstCompletelyVisibleItemPosition() || position > findLastCompletelyVisibleItemPosition()) {
                getChatMessageRecyclerView()?.stopScroll()
                scrollToPosition(position)

                val smoothScroller: LinearSmoothScroller =
                    object : LinearSmoothScroller(context) {
                        // Returns the fixed space_64 offset instead of a distance measured from
                        // the view, so the final smooth movement is always that many pixels.
                        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                            return resources.getDimensionPixelOffset(R.dimen.space_64)
                        }

                        override fun calculateSpeedPerPixel(
                            displayMetrics: DisplayMetrics
                        ): Float {
                            // Time per pixel falls as screen density rises: at 480 dpi, 100 / 480
                            // gives about 0.21 ms per pixel, so one inch always takes about 100
                            // ms.
                            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                        }

                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                smoothScroller.targetPosition = position
                getChatMessageRecyclerView()?.post { startSmoothScroll(smoothScroller) }
            }
        }
    }

    /**
     * A Boolean true stops any fling and jumps to the end. An Int n scrolls only when the last
     * completely visible position plus n equals the last index and no options mode is open. With
     * 50 items, the last fully visible at 47 and n of 2, 47 + 2 = 49 and the list scrolls; a user
     * scrolled up to 40 stays put.
     */
    private fun scrollToBottom(payload: Any?) {
        if (chatAdapter != null) {
            when (payload) {
                is Boolean -> {
                    if (payload == true) {
                        getChatMessageRecyclerView()?.stopScroll()
                        layoutManager?.scrollToPosition(chatAdapter!!.count - 1)
                    }
                }
                is Int -> {
                    val lastVisibleItemPosition =
                        layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                    val isLastMsgNotVisible =
                        layoutManager != null && ((lastVisibleItemPosition + payload) ==
                                layoutManager!!.itemCount - 1)
                    if (isLastMsgNotVisible && mode == null) scrollToBottom()
                }
            }
        }
    }

    /**
     * Clears any notifications for this chat's URL each time the screen resumes; flow states that
     * are not a BaseChatFlowState, or that have no URL, skip this.
     */
    override fun onResume() {
        super.onResume()

        (flowState as? BaseChatFlowState)?.getChatUrl()?.let {
            ChatNotificationHelper.clearGroupNotification(baseActivity as Context, it)
        }
    }


    /**
     * A new sheet is built each time and kept in the field so that code 11 can dismiss it. Items
     * bind through BR.item with popup_menu_list_item, and the sheet is shown on the activity's
     * fragment manager under the tag that code 22 looks for.
     */
    private fun showPopupMenuBottomSheet(chatPopupMenuItems: List<PopupMenuItem>) {
        UiUtils.clear(context)
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNoBackground_NotRemovable_NoKeyboard
        )
        val itemBinding = ItemViewBinding.of<PopupMenuItem> { item, _, _ ->
            item.set(BR.item, R.layout.popup_menu_list_item)
        }
        popupMenuBottomSheet?.setItems(chatPopupMenuItems, itemBinding)
        popupMenuBottomSheet?.show(
            baseActivity.supportFragmentManager,
            popupBottomSheetDialogTag
        )
    }


    /**
     * Works like showPopupMenuBottomSheet but uses the style without the NoKeyboard variant and
     * binds BR.model_new with the label layout; it shares the same field and tag.
     */
    private fun showPopupMenuBottomSheetWithLabel(chatPopupMenuItems: List<PopupMenuLabelItem>) {
        UiUtils.clear(context)
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNoBackground_NotRemovable
        )
        val itemBinding = ItemViewBinding.of<PopupMenuItem> { item, _, _ ->
            item.set(BR.model_new, R.layout.item_popup_menu_label_bottom_sheet)
        }
        popupMenuBottomSheet?.setItems(chatPopupMenuItems, itemBinding)
        popupMenuBottomSheet?.show(
            baseActivity.supportFragmentManager,
            popupBottomSheetDialogTag
        )
    }

    /**
     * Holds whichever popup sheet was shown last; earlier sheets can no longer be reached from
     * here.
     */
    private var popupMenuBottomSheet: PopupMenuBottomSheet<PopupMenuItem>? = null
    /**
     * Kept so that showGIFBottomSheet can refuse to stack sheets and onDestroyView can dismiss it.
     */
    private var gifBottomSheet: BaseBottomSheetFragment<GifBottomSheetVM>? = null
    private var reactionBottomSheet: ChatReactionViewAllBottomSheet? = null


    /**
     * Shared by both popup sheets and by the code 22 lookup that delays the keyboard.
     */
    private val popupBottomSheetDialogTag: String = "message_actions_dialog"
    /**
     * Defaults to true. A menu pick or a code 1002 payload other than true clears it, and it is
     * reset to true each time the options mode ends.
     */
    var shouldSendReactionDismissedEvent: Boolean = true




    /**
     * Focuses the input first, then asks for the keyboard only when KeyboardHelper reports it
     * hidden.
     */
    fun showKeyboard() {
        getInputChatMessageView()?.requestFocus()
        if (!KeyboardHelper.isShown(baseActivity as Activity)) UiUtils.show(baseActivity as Activity)
    }



    /**
     * Refuses to open when a sheet is already added and its dialog is showing or missing. The
     * listener turns a picked media item into a GIF message and forwards media-type and search
     * events to the presenter.
     */
    private fun showGIFBottomSheet() {
        UiUtils.clear(baseActivity as Context)
        if (gifBottomSheet?.isAdded == true && gifBottomSheet?.dialog?.isShowing != false) return
        gifBottomSheet = GifBottomSheet().apply {
            mListener = object : IGifBottomSheetListener {
                override fun onItemSelect(media: Media) {
                    // Sizes come from the original rendition and are 0 when it is absent.
                    val gifHeight = media.images.original?.height ?: 0
                    val gifWidth =
                        media.images.original?.width ?: 0
                    // Picks a reply label by media type name: gif, sticker and emoji each get
                    // their own string, and any other type, including null, gets "".
                    val mediaType = when (media.type?.name) {
                        MediaType.gif.name ->
                            resources.getString(R.string.jarvis_share_reply_gif)
                        MediaType.sticker.name ->
                            resources.getString(R.string.jarvis_share_reply_sticker)
                        MediaType.emoji.name ->
                            resources.getString(R.string.jarvis_share_reply_emoji)
                        else -> {
                            ""
                        }
                    }
                    // A missing type name is sent as gif and a missing URL as "".
                    this@BaseChatWindowFragment.chatWindowPresenter?.sendGifMessage(
                        media.id,
                        media.type?.name ?: MediaType.gif.name,
                        media.images.original?.gifUrl ?: "",
                        gifWidth,
                        gifHeight,
                        mediaType
                    )
                }

                override fun onMediaTypeSelected(mediaType: String) {
                    this@BaseChatWindowFragment.chatWindowPresenter?.sendMediaTypeSelectedEvent(mediaType)
                }

                override fun onMediaSearch(
                    mediaType: String,
                    searchType: String,
                    searchKeyword: String,
                    resultCount: Int
                ) {
                    this@BaseChatWindowFragment.chatWindowPresenter
                        ?.sendSearchTagSelectedEvent(
                            mediaType,
                            searchType,
                            searchKeyword,
                            resultCount
                        )
                }
            }
        }
        // Shown on the child fragment manager, so the sheet belongs to this fragment.
        gifBottomSheet?.show(childFragmentManager, "chat_gif")
    }

    /**
     * Uses the same stacking guard as the GIF sheet. The presenter is cast to the sheet's
     * listener: null passes as a null listener, and a presenter lacking the interface throws.
     */
    private fun showReactionBottomSheet(flowState: ChatReactionViewAllBottomSheetFlowState) {
        UiUtils.clear(context)
        if (reactionBottomSheet?.isAdded == true && reactionBottomSheet?.dialog?.isShowing != false) return
        reactionBottomSheet = ChatReactionViewAllBottomSheet()
        reactionBottomSheet?.setListener(chatWindowPresenter as IReactionBottomSheetListener?)
        reactionBottomSheet?.flowState = flowState
        reactionBottomSheet?.show(childFragmentManager, "chat_reaction_bottom_sheet")
    }

    /**
     * The options mode is finished before the view goes away, and sheets are dismissed allowing
     * state loss because this can run after the state has been saved.
     */
    override fun onDestroyView() {
        mode?.finish()
        chatWindowPresenter?.hideProgressBarIfVisible()
        if (reactionBottomSheet?.isAdded == true) reactionBottomSheet?.dismissAllowingStateLoss()
        if (gifBottomSheet?.isAdded == true) gifBottomSheet?.dismissAllowingStateLoss()
        showHideProgressBar(false)
        super.onDestroyView()
    }
    /**
     * Acts only when the joined group's URL differs from the current flow state's URL; the flow
     * state is then replaced and the host is given the group value for that URL. The same URL
     * changes nothing.
     */
    override fun onGroupJoin(groupChatFlowState: GroupChatFlowState) {
        val flowStateChannelUrl = groupChatFlowState.getChatUrl()
        if (flowStateChannelUrl != (flowState as? BaseChatFlowState)?.getChatUrl()) {
            setFlowState(groupChatFlowState)
            (baseActivity as? ReactHomeActivity)?.setGroupValue(
                true,
                groupChatFlowState.getChatUrl()
            )
        }
    }

    /**
     * A missing invite code is sent as "", and the page name follows whether the presenter reports
     * a group channel.
     */
    fun joinContest(chatContestCard: ChatContestCard) {
        triggerRNContestJoin(
            chatContestCard,
            chatContestCard.match.contestCardMetaInfo.inviteCode ?: "",
            if (chatWindowPresenter?.isGroupChannel() == true) "group_chat_window" else "dm_chat_window"
        )
    }

    /**
     * Builds the join params from the card's match and meta info plus the chat URL, the page name
     * and the presenter's member count and channel type. Every argument is positional, so their
     * order must match the RNCJHelperParams constructor. The converted params go into a
     * RN_CONTEST_JOIN_HELPER flow state under contestJoinNativeParams, and its extras are sent to
     * the host; nothing is sent when the host is not a ReactHomeActivity.
     */
    private fun triggerRNContestJoin(
        contestCard: ChatContestCard,
        inviteCode: String,
        pageName: String
    ) {
        val chatUrl = (flowState as? BaseChatFlowState)?.getChatUrl() ?: ""
        val rnCJHelperParam = RNCJHelperParams(
            false,
            false,
            contestCard.match.tour.tourId,
            contestCard.match.matchId,
            contestCard.match.wlsSlug ?: "",
            System.currentTimeMillis().toString(),
            false,
            contestCard.match.contestCardMetaInfo.id,
            ArrayList<Int>(),
            -1,
            contestCard.match.contestCardMetaInfo.category ?: "",
            contestCard.match.contestCardMetaInfo.isConfirmed,
            contestCard.match.contestCardMetaInfo.isMultiEntry,
            contestCard.match.contestCardMetaInfo.contestSize,
            contestCard.match.contestCardMetaInfo.prizeAmount,
            contestCard.match.contestCardMetaInfo.type ?: "",
            -1,
            false,
            false,
            -1,
            "",
            "",
            contestCard.match.contestCardMetaInfo.entryFee,
            inviteCode.trim(),
            pageName,
            pageName,
            chatUrl,
            "",
            "group_contest_card",
            false,
            pageName,
            "group_contest_card",
            true,
            true,
            chatWindowPresenter?.channelMemberCount ?: 0,
            chatWindowPresenter?.channelType ?: "",
            -1
        )
        val joinClickedParam = ContestJoinNavUtils.getCJIParams(rnCJHelperParam)
        val flowState = FlowState(FlowStates.RN_CONTEST_JOIN_HELPER)
        flowState.putExtra(contestJoinNativeParams, joinClickedParam as Serializable)
        (activity as? ReactHomeActivity)?.sendContestJoin(flowState.extras as MutableMap<String, Serializable>)
    }

    /**
     * Extras key under which triggerRNContestJoin stores the converted join params.
     */
    private val contestJoinNativeParams = "contestJoinNativeParams"
    /**
     * Created in onCreateView with cancelling turned off.
     */
    var leagueJoinProgressable: NativeLoader? = null
    private fun hideDialog() {
        leagueJoinProgressable?.dismissDelayed()
    }

    private fun showDialog() {
        leagueJoinProgressable?.show()
    }

    private fun openGallery() {
        UiUtils.clear(baseActivity as Context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            startActivityForResult(
                Intent.createChooser(intent, "PROFILE_PIC"),
                RC_PICK_IMAGE
            )
        } else {
            FilePickerHelper.create()
                .setMaxCount(imageCount)
                .setTheme(R.style.FilePickerTheme)
                .setOrientation(Orientation.PORTRAIT_ONLY)
                .enableCamera(false)
                .start(this, RC_PICK_IMAGE)
        }
    }

    /**
     * Limit passed to the file picker on versions before Android 11.
     */
    private val imageCount = 1

    /**
     * The result shape follows the same SDK check as openGallery: on Android 11 and later the
     * chosen content URI string is used, while earlier versions read the SELECTED_PHOTOS path
     * list. Other request codes and cancelled picks are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_IMAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                openCropImageFlowState(data?.data.toString())
            } else {
                // Only the first path is used, and only when that file exists on disk.
                val imagePathList = data?.extras?.getStringArrayList("SELECTED_PHOTOS")
                if (UiUtils.contains(imagePathList) && imagePathList != null) {
                    val firstImagePath: String? = imagePathList[0]
                    if (firstImagePath != null && FileHelper.exists(File(firstImagePath))) {
                        openCropImageFlowState(imagePathList[0])
                    }
                }
            }
        }
    }

    /**
     * The crop flow gets the picked image and the current input text, trimmed. Its result
     * subscription is added to the presenter's disposable so it is cleared along with the
     * presenter. A successful result sends the returned image path ("" when missing) and message
     * to the presenter; failures and errors are dropped. Nothing happens without a presenter.
     */
    private fun openCropImageFlowState(imagePath: String) {
        val flowState = CropShareImageFlowState().apply {
            this.putExtra("image_path", imagePath)
            getInputChatMessageView()?.let {
                this.putExtra("message", it.text?.trim().toString())
            }
        }
        chatWindowPresenter?.run {
            val disposable = this.presenterDisposable
            disposable.add(
                baseActivity.performFlowOperationForResult(
                    flowState
                ).subscribe({ result: FlowStateResult ->
                    if (result.success) {
                        val imagePath: String? = KeyboardHelper.getStringExtra(result, "image_path")
                        val message: String? = KeyboardHelper.getStringExtra(result, "message")
                        this@BaseChatWindowFragment.chatWindowPresenter?.sendImageMessageToGroup(
                            imagePath.orEmpty(), message
                        )
                    }
                }) { }
            )
        }
    }

    /**
     * Builds the per-message promise key; message id 42 gives REPORT_ABUSE_CALLBACK_42.
     */
    private fun getReportAbuseCallback(messageId: String): String {
        return "REPORT_ABUSE_CALLBACK_$messageId"
    }

    /**
     * The promise is registered under the callback key before the ReportAbuse route opens with
     * that same key, so the React Native screen can resolve it. A resolved map shows a snackbar
     * built from its title, message and toastType; a rejection does nothing.
     */
    private fun showReportAbuseAlert(message: IMessage) {

        val isGroupChat = chatWindowPresenter?.isGroupChannel() ?: false
        val callbackKey = getReportAbuseCallback(message.getMessageId().toString())

        NativeBridgeModuleV2.register(RequestName(callbackKey), PromiseImpl({ result ->
            if (result.isNotEmpty()) {
                (result.first() as? WritableNativeMap)?.run {
                    val titleStr = this.getString("title") ?: ""
                    val bodyStr = this.getString("message") ?: ""
                    val toastType = this.getString("toastType") ?: ""
                    // "warning" uses the overload without the flag; any other type passes a flag
                    // that is true only for "success".
                    if (toastType == "warning") {
                        SnackbarUtils.show(
                            this@BaseChatWindowFragment.activity,
                            this@BaseChatWindowFragment.rootBinding.root,
                            titleStr,
                            bodyStr
                        )
                    } else {
                        SnackbarUtils.show(
                            this@BaseChatWindowFragment.activity,
                            this@BaseChatWindowFragment.rootBinding.root,
                            titleStr,
                            bodyStr,
                            toastType == "success"
                        )
                    }
                }
            }
        }, {
        }))

        val activityParams = hashMapOf<String, Any>()
        // The entity is the group or the direct-message type depending on whether the presenter
        // reports a group channel, and is the direct-message type when there is no presenter.
        activityParams["entity"] =
            if (isGroupChat) EntityType.MESSAGE_GROUP.rawValue else EntityType.MESSAGE_DM.rawValue
        activityParams["channelUrl"] =
            (flowState as? BaseChatFlowState)?.getChatUrl() ?: ""
        activityParams["messageId"] = message.getMessageId().toString()
        // A null sender id is sent as -1.
        activityParams["userId"] = message.getSenderId()?.toInt() ?: -1
        activityParams["callbackKey"] = callbackKey
        (baseActivity as? ReactHomeActivity)?.navigate(
            activityParams,
            ReactRoute.ReportAbuse.name,
            FlipNavigate.PUSH
        )

    }

    /**
     * The params reach only the update screen; the Play Store branch does not use them.
     */
    private fun handleAppUpdate(params: Map<String, Serializable>) {
        UiUtils.clear(context)
        // With the in-app update switch on, the Play Store update check runs. Otherwise the app's
        // own update screen opens with the given params.
        if (HomeUtils.isInAppUpdateEnabled) {
            playStoreAppUpdateManager.forceCheckForUpdate()
        } else {
            (baseActivity as? ReactHomeActivity)?.navigate(
                params,
                ReactRoute.AppUpdate.name,
                FlipNavigate.PUSH
            )
        }
    }

    /**
     * Created on first use by handleAppUpdate, with a no-op callback and the activity that is
     * current at that time.
     */
    private val playStoreAppUpdateManager: PlayStoreAppUpdateManager by lazy {
        PlayStoreAppUpdateManager(baseActivity) { }
    }
}

/**
 * Shared by both picker paths in openGallery and checked in onActivityResult.
 */
@Suppress("PrivatePropertyName")
private const val RC_PICK_IMAGE = 101
/**
 * Speed constant for the smooth scroller in scrollListToPosition: 100 ms to travel one inch.
 */
private const val MILLISECONDS_PER_INCH = 100f
