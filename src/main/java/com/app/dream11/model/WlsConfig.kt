package com.app.dream11.model

/** A game's look (GameConfig.getWlsConfig): the backgrounds of its team preview and team card. */
class WlsConfig(
    private val newTeamPreviewBackground: String? = null,
    private val newTeamCardBackground: String? = null
) {
    fun getNewTeamPreviewBackground(): String? = newTeamPreviewBackground

    fun getNewTeamCardBackground(): String? = newTeamCardBackground
}
