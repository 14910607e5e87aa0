package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import common.ResourceProvider
import com.app.dream11.chat.presenters.TaggedViewEventHandler

/**
 * The group chat window's leaderboard band (written from the group window presenter, its only caller in the build): the
 * rank rows it adds, the band's visibility and its view-event handler.
 */
class GroupLeaderboardVM(val resourceProvider: ResourceProvider, val interaction: GroupLeaderboardInteraction) {

    val leaderboardEntryPointBandVisibility = ObservableField<Boolean>(false)
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()
    val leaderboard = ObservableArrayList<UserGlRankVm>()

    fun addLeaderboardItem(item: UserGlRankVm) {
        leaderboard.add(item)
    }

    /** The band's host (the group window presenter); nothing in the build calls it yet. */
    interface GroupLeaderboardInteraction
}
