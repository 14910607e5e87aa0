// BaseChatWindowFragment's members that wait (README, "What still waits"), as the first commit has them:

    val nonSupportedItemsForTooltip = arrayListOf(
        R.layout.item_message_chat_text_incoming,
        R.layout.item_message_chat_text_incoming_private,
        R.layout.item_message_chat_text_outgoing,
        R.layout.item_message_chat_text_outgoing_private,
        R.layout.message_day_header
    )

    // onGroupJoin, after setFlowState(groupChatFlowState):
            (baseActivity as? ReactHomeActivity)?.setValues(
                true,
                groupChatFlowState.getChatUrl()
            )
