/*
 * Carries out the native response to one string event key sent from the JS layer, packaged as a
 * no-argument function so a caller can build it now and run it later. invoke matches the key,
 * reads the current activity from impl's React context, and acts only when that activity is a
 * ReactHomeActivity. For the chat-tab keys it also looks up the chat list fragment by the tag
 * given to the constructor. Values a case needs, such as the visibility flag or the group id, are
 * read from map. A key that matches no branch does nothing.
 */
package com.app.dream11.react

import android.app.Activity
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import common.ChatState
import java.io.Serializable

internal class TriggerFromNativeAction(
  private val key: String,
  private val impl: D11ReactJSIModuleImpl,
  private val map: HashMap<String, Serializable>,
  private val chatListFragmentClassName: String) : () -> Unit {
  override fun invoke() {
    when (key) {
        "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            // map must hold a Boolean under "isHomeVisible"; if the entry is missing or has
            // another type, this cast throws.
            val isVisible = map["isHomeVisible"] as Boolean
            activity.setHomeVisible(isVisible)
          }
        }
        "CHAT_TAB_IN_FOCUS" -> {
          // The shared chat-tab flag is set before the activity check, so it changes even when the
          // home activity is not in front.
          ChatState.setChatTabFocus(true)
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            // The fragment is found by the tag passed in, so it is only found if it was added
            // under that same class-name tag.
            val fragment = activity.supportFragmentManager.findFragmentByTag(chatListFragmentClassName)
            if (fragment is ChatListFragment) {
              fragment.refreshPage()
            }
          }
        }
        "CHAT_TAB_LOST_FOCUS" -> {
          ChatState.setChatTabFocus(false)
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(chatListFragmentClassName)
            if (fragment is ChatListFragment) {
              fragment.disconnectSenbird()
            }
          }
        }
        "CHAT_WINDOW_IN_FOCUS" -> {
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            // map must hold a String under "groupId", or this cast throws.
            val groupId = map["groupId"] as String
            activity.setChatWindowFocus(true, groupId)
          }
        }
        "CHAT_WINDOW_LOST_FOCUS" -> {
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            // Losing focus passes an empty group id, because no group is active any more.
            activity.setChatWindowFocus(false, "")
          }
        }

        "SEND_NOTIFICATION_COUNT_EVENT" -> {
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
          }
        }
        "BOTTOM_TABS_READY" -> {
          val activity: Activity? = impl.reactApplicationContext.currentActivity
          if (activity is ReactHomeActivity) {
            activity.onBottomTabsReady()
          }
        }
      }
  }
}
