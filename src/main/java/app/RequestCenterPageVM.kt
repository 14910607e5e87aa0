package app

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import common.ResourceProvider

/** The message-request component's page: the request count and whether it shows, the request cards, and whether they can be accepted; a tap on it goes to the callback. */
class RequestCenterPageVM(private val callback: Callback, val resourceProvider: ResourceProvider) {
    val acceptEnabled = ObservableBoolean(false)
    val requestCountField = ObservableField<Int>(0)
    val visibleField = ObservableBoolean(false)
    /** One list for the page's life, so that the cards shown follow it. */
    val items = ObservableArrayList<RequestCenterItemVM>()

    fun setItems(list: ObservableArrayList<RequestCenterItemVM>) {
        items.clear()
        items.addAll(list)
    }

    fun removeItem(item: RequestCenterItemVM) {
        items.remove(item)
    }

    fun onClick() = callback.invoke()

    interface Callback {
        fun invoke()
    }
}
