package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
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
    val groupLeaderBoardBackground = ObservableField<Drawable>()

    fun addLeaderboardItem(item: UserGlRankVm) {
        leaderboard.add(item)
    }

    /** A tap on the band (core.GroupLeaderboardBandBindingImpl) opens the multi-tour view, as the podium does. */
    fun startMultiTour() {
        interaction.startMultiTour(UserGlRankVm.Handler.ViewALLSource.PODIUM)
    }

    /** The band's host (the group window presenter). */
    interface GroupLeaderboardInteraction {
        fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource)
    }
}
