// BaseChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them; they
// need these imports beside the class's own:
import common.PopupMenuLabelItem

                37 -> {
                    latestViewEvent = viewEvent.payload() as? List<PopupMenuLabelItem>
                    if (latestViewEvent != null)
                        showPopupMenuBottomSheetWithLabel(latestViewEvent)
                }

    val nonSupportedItemsForTooltip = arrayListOf(
        R.layout.item_message_chat_text_incoming,
        R.layout.item_message_chat_text_incoming_private,
        R.layout.item_message_chat_text_outgoing,
        R.layout.item_message_chat_text_outgoing_private,
        R.layout.message_day_header
    )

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
