package com.app.dream11.chat.viewmodels

/** A chat message cell with live data: fetched while its view is attached (ChatMessageVM's attach callback). */
interface IDynamicChatCell {
    fun fetchDynamicData()
    fun isAttached(): Boolean
    fun onAttached()
    fun onDetached()
}
