package app

/** Hands out the app's features (app.ProfileFeatureHolder takes the profile feature from it). */
class FeatureProvider private constructor() {
    private val profileFeature = ProfileFeature()

    fun getProfileFeature(): ProfileFeature = profileFeature

    companion object {
        val instance = FeatureProvider()
    }
}
