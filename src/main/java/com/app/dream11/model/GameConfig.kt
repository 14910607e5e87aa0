package com.app.dream11.model

/**
 * Response body of one game of GET /games (HttpInterface); wlsSlug names the game in the React
 * screens' routes (for example "cricket"). The game's id, names and icon fill the React screens'
 * game switcher.
 */
class GameConfig(
    val wlsSlug: String?,
    private val wlsId: String? = null,
    private val gameName: String? = null,
    private val displayName: String? = null,
    private val iconImage: String? = null,
    private val gameId: String? = null,
    private val dreamTeamEnabled: Boolean = false,
    private val id: String? = null,
    private val wlsConfig: WlsConfig? = null
) {
    fun getWLSSlug(): String = wlsSlug ?: ""

    fun getWlsId(): String? = wlsId

    fun getGameName(): String? = gameName

    fun getDisplayName(): String? = displayName

    fun getIconImage(): String? = iconImage

    fun getGameId(): String? = gameId

    fun isDreamTeamEnabled(): Boolean = dreamTeamEnabled

    fun getId(): String? = id

    fun getWlsConfig(): WlsConfig? = wlsConfig
}
