package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.app.dream11Pro.R
import common.ResourceProvider

/**
 * The one-to-one chat window's head-to-head banner (written from its callers: the window presenter, which fills it,
 * and the window binding, which shows it): both teams' names and scores, who leads, and the banner's tap. It shows
 * only when head-to-head is on.
 */
class H2hBannerVm(
    private val resourceProvider: ResourceProvider,
    private val interaction: H2HInteraction,
    private val hasH2hData: Boolean
) : BaseObservable() {
    val selfTeamName = ObservableField<String>()
    val opponentTeamName = ObservableField<String>()
    val selfScore = ObservableField(0)
    val opponentScore = ObservableField(0)
    val shouldShowH2HBanner = ObservableField(false)
    val isSelfWinning = ObservableField(false)
    val isOpponentWinning = ObservableField(false)
    val background = ObservableField(0)
    val selfScoreFontColor = ObservableField(0)
    val opponentScoreFontColor = ObservableField(0)

    val onH2HClicked: () -> Unit = {
        interaction.onH2HClicked(selfScore.get() ?: 0, opponentScore.get() ?: 0, selfTeamName.get() ?: "", opponentTeamName.get() ?: "")
    }

    /** Shows the banner with the scores just set: the leader's score in the leading colour. */
    fun refreshData() {
        val self = selfScore.get() ?: 0
        val opponent = opponentScore.get() ?: 0
        isSelfWinning.set(self > opponent)
        isOpponentWinning.set(opponent > self)
        background.set(resourceProvider.getColor(R.color.h2h_banner_background))
        selfScoreFontColor.set(resourceProvider.getColor(if (self > opponent) R.color.h2h_score_leading else R.color.h2h_score_trailing))
        opponentScoreFontColor.set(resourceProvider.getColor(if (opponent > self) R.color.h2h_score_leading else R.color.h2h_score_trailing))
        shouldShowH2HBanner.set(hasH2hData)
        notifyChange()
    }

    interface H2HInteraction {
        fun onH2HClicked(selfScore: Int, opponentScore: Int, selfTeamName: String, opponentTeamName: String)
    }
}
