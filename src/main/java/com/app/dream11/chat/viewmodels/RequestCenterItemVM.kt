/*
 * Backs one chat request card for data binding: exposes channel name, cover picture and last
 * message text and time, forwards clicks to an optional handler, and gates profile and card
 * tracking to one check per item.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import common.PerformanceCommonParams
import common.toTimeStringWithShortDay

class RequestCenterItemVM(
  chatChannel: IChatChannel,
  handler: RequestHandler? = null,
  val cardWidth: Int? = null,
  val index: Int = 0,
  val performanceCommonParams: PerformanceCommonParams? = null,
  val eventName: String = "",
  val isTrackerEnabled: Boolean = false,
) : BaseObservable() {
  
  var isFlagEventTriggered = false

  var isCardEventTriggered = false
  
  /**
   * Reading the new channel's last message before notifyChange lets bound views refresh name and
   * message together.
   */
  var group = chatChannel
    set(value) {
      field = value
      lastMessage = value.getLastMessage()
      notifyChange()
    }
  
  /**
   * Lambdas act at click time, so requestClick uses the current group; with no handler, clicks do
   * nothing.
   */
  val requestClick: () -> Unit = {
    handler?.onRequestClicked(group.getChannelUrl())
  }
  
  val requestAcceptClick: () -> Unit = {
    handler?.onRequestAcceptClicked(this)
  }
  
  val requestRejectClick: () -> Unit = {
    handler?.onRequestRejectClicked(this)
  }

  /**
   * Labels count from 1: index 0 gives Profile_Picture_Component_1.
   */
  val profileContentDescription = "Profile_Picture_Component_${index + 1}"

  val cardContentDescription = "Request_Card_Component_${index + 1}"
  
  var lastMessage: IMessage? = chatChannel.getLastMessage()
    private set(value) {
      field = value
      // binding property ids of the message fields
      notifyPropertyChanged(43)
      notifyPropertyChanged(44)
    }
  
  val coverPic: String
    get() = group.getChannelProfileUrl().orEmpty()
  
  @get:Bindable
  val groupName: String
    get() = group.getChannelName().orEmpty()

  @get:Bindable
  val lastMessageText: String?
    get() = lastMessage?.message
  
  @get:Bindable
  val lastMessageTime: String
    get() = lastMessage?.messageTimestamp?.toTimeStringWithShortDay() ?: ""
  
  interface RequestHandler {
    
    fun onRequestClicked(chat: String)
    
    fun onRequestAcceptClicked(item: RequestCenterItemVM) {}
    
    fun onRequestRejectClicked(item: RequestCenterItemVM) {}
  }

  /**
   * True at most once per item, only for index 0 or 1 with tracking on; the flag is set even for
   * higher indexes, so later calls return false.
   */
  fun enableProfileTracker(): Boolean {
    return if (!isFlagEventTriggered && isTrackerEnabled) {
      isFlagEventTriggered = true
      index < 2
    } else false
  }

  /**
   * Same one-shot rule as enableProfileTracker, with its own flag.
   */
  fun enableCardTracker(): Boolean {
    return if (!isCardEventTriggered && isTrackerEnabled) {
      isCardEventTriggered = true
      index < 2
    } else false
  }
}
