// BaseChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import com.app.dream11.chat.ContestNavUtils
import common.FlowParamsUtils
import common.PopupMenuLabelItem

                37 -> {
                    latestViewEvent = viewEvent.payload() as? List<PopupMenuLabelItem>
                    if (latestViewEvent != null)
                        showPopupMenuBottomSheetWithLabel(latestViewEvent)
                }

                0 -> {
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
                    val flowParams = HashMap<String, Any>()
                    val navParams = viewEvent.flowState
                    val reactRoute = FlowParamsUtils.resolveRoute(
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
                    val activityParams = HashMap<String, Any>()
                    val tourPlayParams = viewEvent.flowState
                    val reactRoute = ReactRoute.PrivateContest
                    FlowParamsUtils.fillFlow(tourPlayParams, activityParams)
                    // Always tags contest creation from this screen as a group chat creation.
                    activityParams["contestCreationType"] = "GROUP_CHAT"
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        activityParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                9 -> {
                    val activityParams = HashMap<String, Any>()
                    val navParams = viewEvent.flowState
                    val reactRoute =
                        FlowParamsUtils.fillRoute(activityParams, navParams, true)
                    (baseActivity as? ReactHomeActivity)?.navigate(
                        activityParams,
                        reactRoute.name,
                        FlipNavigate.PUSH
                    )
                }

                10 -> {
                    // The extras are cast to a mutable map of Serializable values, so a non-map
                    // extras object throws here.
                    val params = viewEvent.flowState.extras as MutableMap<String, Serializable>
                    handleAppUpdate(params)
                }

    private fun handleAppUpdate(params: Map<String, Serializable>) {
        UiUtils.clear(context)
        // When UiUtils.flag is set, the Play Store update check runs. Otherwise the app's own
        // update screen opens with the given params.
        if (UiUtils.flag) {
            playStoreAppUpdateManager.check()
        } else {
            (baseActivity as? ReactHomeActivity)?.navigate(
                params,
                ReactRoute.AppUpdate.name,
                FlipNavigate.PUSH
            )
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
     * Lazy because baseActivity is only available once the fragment is attached.
     */
    private val playStoreAppUpdateManager: PlayStoreAppUpdateManager by lazy {
        PlayStoreAppUpdateManager(baseActivity) { }
    }

    private fun showPopupMenuBottomSheetWithLabel(chatPopupMenuItems: List<PopupMenuLabelItem>) {
        UiUtils.clear(context)
        popupMenuBottomSheet = PopupMenuBottomSheet()
        popupMenuBottomSheet?.setStyle(
            DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogNoBackground_NotRemovable
        )
        val itemBinding = ItemViewBinding.of<PopupMenuItem> { item, _, _ ->
            item.bind(50, R.layout.item_popup_menu_label_bottom_sheet)
        }
        popupMenuBottomSheet?.setItems(chatPopupMenuItems, itemBinding)
        popupMenuBottomSheet?.show(
            baseActivity.supportFragmentManager,
            popupBottomSheetDialogTag
        )
    }

    // onGroupJoin, after setFlowState(groupChatFlowState):
            (baseActivity as? ReactHomeActivity)?.setValues(
                true,
                groupChatFlowState.getChatUrl()
            )
