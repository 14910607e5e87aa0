package shared

/**
 * The login feature's pushes React asks for after sign-in. Neither Firebase nor CleverTap's profile push is
 * joined in the build, so both do nothing.
 */
class LoginFeature {
    fun updateFirebaseAppInstanceId() {}

    fun pushCTProfile() {}
}
