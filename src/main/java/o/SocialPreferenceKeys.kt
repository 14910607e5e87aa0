package o

/** Keys of the social counters in SocialPreferences. */
object SocialPreferenceKeys {
    fun getFirstRunCountKey(): String = "social_first_run_count"

    fun getGroupTagCountKey(): String = "group_tag_count"
}
