package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11Pro.BR

/**
 * The join sheet's page: the group shown (name, cover, member count from its channel), the members
 * previewed, the loaders, the join error, and the handler the join button calls.
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler?) : BaseObservable() {

    val isLoading = ObservableField(false)
    val hideInitialLoader = ObservableField(false)
    val memberList = ArrayList<IGroupUser>()

    var chatChannel: IChatChannel? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.groupName)
            notifyPropertyChanged(BR.coverImage)
            notifyPropertyChanged(BR.groupMemberCount)
        }

    @get:Bindable
    var errorMessage: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorMessage)
        }

    @get:Bindable
    val groupName: String?
        get() = chatChannel?.getChannelName()

    @get:Bindable
    val coverImage: String?
        get() = chatChannel?.getChannelProfileUrl()

    @get:Bindable
    val groupMemberCount: Int
        get() = chatChannel?.getMemberCount() ?: 0

    interface GroupJoinHandler {
        fun onJoinRequested()
    }
}
