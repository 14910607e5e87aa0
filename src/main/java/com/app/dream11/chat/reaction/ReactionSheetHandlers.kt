package com.app.dream11.chat.reaction

/** Who hears the reactions sheet's cancel (its presenter, ChatReactionViewAllPresenter). */
interface IReactionBottomSheetHandler {
    fun onCancelClicked()
}

/** What a tab's user list asks of the reactions sheet: close it, or take one reaction off (with the users left). */
interface IChatReactionBottomSheetListener {
    fun dismissBottomSheet()
    fun removeReaction(reactionKey: String?, count: Int)
}

/** Who hears the taps on a row of the users who reacted (ChatReactionListingPresenter). */
interface IChatReactionUserItemHandler {
    fun onMessageCTAClicked(item: ChatReactionUserItemVM)
    fun onTapToRemoveClicked(item: ChatReactionUserItemVM)
    fun onProfileClicked(userId: Int?)
}
