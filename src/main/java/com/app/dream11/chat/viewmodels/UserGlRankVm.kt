/*
 * Holds the display state of one row in a group leaderboard list shown in chat, and turns rank
 * data into strings and drawables through ResourceProvider. TYPE says whether the row is a ranked
 * item, a view-all link or an empty state. Clicks go to a Handler. The band click sends the fields
 * of data and the position captured at construction. The public mutable fields can hold what the
 * get helpers compute.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable

import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R

import o.RankFormatter
import common.ResourceProvider

/**
 * position is not a property, but it stays alive because onEntryPointBandClicked captures it and
 * sends it as groupPosition.
 */
class UserGlRankVm constructor(
    val handler: Handler,
    val resourceProvider: ResourceProvider,
    var type: TYPE,
    val totalItems: Int,
    val maxVisibleItems: Int,
    position: Int
) {
    var data: GlRanksQuery.GlRank? = null
    var potStatusVisibility = false
    var showIncentivisation = false
    var showWinningsPot = false
    /**
     * Reading tourName or rank before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var tourName: String
    var sportIcon: String? = null
    lateinit var rank: String
    var glPotAmount: String? = null
    var glPotDesc: String? = null
    var glBandIcon: Int? = null
    var rankArrowVisibility: Boolean = false
    var rankArrow: Drawable? = null
    var backgroundShape: Drawable? = null
    /**
     * This is resolved once when the object is built, so it starts out black even before any rank
     * change is known.
     */
    var rankArrowColor: Int = resourceProvider.getColor(R.color.game_black)


    /**
     * When rank is present, the name is returned unchanged. When rank is null, the name is put
     * into the entry-pot string instead.
     */
    fun getTourName(rank: Int?, tourName: String): String {
        return rank?.let {
            tourName
        } ?: run {
            resourceProvider.getString(
                R.string.chat_user_gl_entry_rank_pot,
                tourName
            )
        }
    }

    /**
     * A null rank gives an empty string. Otherwise the rank prefix string is joined to
     * RankFormatter's output with no separator.
     */
    fun getRank(it: Int?): String {
        return it?.let {
            val preValue = resourceProvider.getString(R.string.chat_user_gl_rank)
            val currentValue = RankFormatter.format(it)
            "$preValue$currentValue"
        } ?: ""
    }

    val onEntryPointBandClicked = {
        data?.let {
            handler.onGroupLeaderboardRequested(
                source = "chat_window_band", rank = it.rank, status = "active",
                tourId = it.tourId, rankChange = it.rankChange, groupPosition = position,
                rsId = it.rsId
            )
        }
        Unit
    }

    val onViewAllClicked = {
        handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
    }

    val onEmptyStateClicked = {
        handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
    }

    fun getRankArrowVisibility(value: RankChange?): Boolean {
        return value != null && value != RankChange.NONE
    }

    fun getRankArrowAngle(value: RankChange?): Int {
        // Only INC points the arrow up. DEC, NONE and null all give 180, pointing it down.
        return if (value == RankChange.INC) {
            0
        } else {
            180
        }
    }

    fun getRankArrow(value: RankChange?): Drawable? {
        return when (value) {
            RankChange.INC -> {
                resourceProvider.getDrawable(R.drawable.ic_vector_up)
            }
            RankChange.DEC -> {
                resourceProvider.getDrawable(R.drawable.ic_vector_down)
            }
            else -> {
                resourceProvider.getDrawable(R.drawable.ic_rectangle)
            }
        }
    }

    fun getBackgroundResource(position: Int): Drawable? {
        // Rows alternate their background: positions 0, 2 and 4 get one drawable, and 1, 3 and 5
        // get the other.
        return if (position % 2 == 0) {
            resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
        } else {
            resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
        }
    }

    // 1 for a rising rank, -1 for a falling one, 0 otherwise
    fun getArrowColor(): Int {
        // With null data, the fallback 0 matches no RankChange branch, so the result is 0.
        val rankChange = data?.rankChange ?: 0
        return when (rankChange) {
            RankChange.INC -> 1
            RankChange.DEC -> -1
            else -> 0
        }
    }

    fun getViewAllText(): String {
        // totalItems fills the count placeholder in the see-all text.
        return resourceProvider.getString(R.string.see_all_coins_other_tours, totalItems)
    }

    interface Handler {
        fun onGroupLeaderboardRequested(
            source: String,
            rank: Int?,
            status: String?,
            tourId: Int,
            rankChange: RankChange?,
            groupPosition: Int,
            rsId: Int?
        )

        fun startMultiTour(source: ViewALLSource)


        enum class ViewALLSource {
            PODIUM, VIEW_ALL, EMPTY_STATE
        }
    }

    enum class TYPE {
        TYPE_ITEM, TYPE_VIEW_ALL, TYPE_EMPTY, TYPE_SINGLE_ITEM;
    }

}
