package com.app.dream11.teamselection.teampreivew

import com.app.dream11.model.PlayerRole

/** A player as a team preview shows them: name (title), the role they hold if any, and whether they play for the home (first) squad;
 *  a chat card's list of them hides the subtitle (o/BindingAdapters.kt). */
data class PreviewPlayerInfo(val title: String, val highlight: PlayerRole?, val isHomeTeam: Boolean) {
    var showsSubtitle: Boolean = true
        private set

    fun setShouldShowSubtitle(show: Boolean) {
        showsSubtitle = show
    }
}
