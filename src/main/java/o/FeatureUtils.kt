package o

import fonts.UserFeature

/** The feature rules the update helper reads. */
class FeatureUtils private constructor() {
    val userFeature = UserFeature

    companion object {
        val instance = FeatureUtils()
    }
}
