package shared

/** Setting keys of the games: the key React stores its selected game under. */
object GamePreferenceKeys {
    @JvmStatic
    fun selectedGameKey(): String = "selected_game"
}
