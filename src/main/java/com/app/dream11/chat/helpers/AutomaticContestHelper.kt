/*
 * Decides whether a chat channel qualifies for the automatic contest feature and builds the
 * contest-type menu. The group and admin checks return null for a null channel, which the gate
 * treats as false.
 */
package com.app.dream11.chat.helpers

import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11Pro.R
import common.ContestMenuItem
import common.ItemVisibility
import common.ResourceProvider

class AutomaticContestHelper {

  fun isGroupChannel(channel: IChatChannel?): Boolean? {
    return channel?.isGroupChannel()
  }

  fun isGroupAdmin(channel: IChatChannel?): Boolean? {
    return channel?.isUserOperator()
  }

  private fun getMemberCount(channel: IChatChannel?): Int {
    // A null channel counts as one member, so it never passes the more-than-one check.
    return channel?.getMemberCount() ?: 1
  }

  /**
   * Example: a group channel where the user is operator with 3 members gives true; with 1 member
   * it gives false.
   */
  fun shouldStartAutomaticContestFeature(channel: IChatChannel?): Boolean {
    return isGroupChannel(channel) == true &&
        isGroupAdmin(channel) == true &&
        getMemberCount(channel) > 1
  }

  /**
   * Returns two entries in fixed order, private first; both share visibility, and only the second
   * entry's disabled flag follows isEnabled.
   */
  fun showContestTypePopup(
      resourceProvider: ResourceProvider,
      visibility: ItemVisibility? = null,
      isEnabled: Boolean = false
  ): ArrayList<ContestMenuItem> {
    val ruleList = ArrayList<ContestMenuItem>()
    // 36: private contest menu entry
    ruleList.add(
        ContestMenuItem(
            36,
            resourceProvider.getString(R.string.private_contest_menu),
            R.drawable.ic_private_contest,
            isDisabled = false,
            visibility = visibility
        )
    )
    // 35: group leaderboard contest menu entry
    ruleList.add(
        ContestMenuItem(
            35,
            resourceProvider.getString(R.string.group_leadership_contest_menu),
            R.drawable.ic_group_leaderboard,
            isDisabled = isEnabled,
            visibility = visibility
        )
    )
    return ruleList
  }

  fun shouldShowNotification(groupId: String, channel: IChatChannel?): Boolean {
    // True only when the channel has a URL that differs from groupId; a null channel or URL gives
    // false.
    return channel?.getChannelUrl()?.let { it != groupId } ?: false
  }
}
