package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import common.CallbackHolder
import common.RecommendedProfileCallback

/**
 * The chat list's band of suggested people: the list size it shows under, and whether it offers to find contacts; its
 * row's binding (o.ChatListSuggestedPeopleLayoutBindingImpl) also reads the source it reports and the callback it hands the component.
 */
class ChatListSuggestedPeopleVM(val callback: RecommendedProfileCallback) : BaseObservable() {
    val chatListSize = ObservableField(0)
    val shouldShowFindContacts = ObservableBoolean(false)
    val source = "chat_list"
    val recommendedProfileData = CallbackHolder(callback)
}
