package com.sendbird.android.internal.sb

/***
 * @param product product type, [SendbirdProduct]
 * @param platform platform type, [SendbirdPlatform]
 * @param version product version
 */
internal data class SendbirdSdkInfo(
    val product: SendbirdProduct,
    val platform: SendbirdPlatform = SendbirdPlatform.ANDROID,
    val version: String
) {
    /**
     * Produces "<product.value>/<platform.value>/<version>", with a slash between each part and
     * none at the end.
     */
    override fun toString(): String = buildString {
        append("${product.value}/")
        append("${platform.value}/")
        append(version)
    }

    fun isValidSdkVersion(): Boolean {
        // Semantic versioning pattern
        val versionRegex =
            "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?\$".toRegex()
        // The pattern must match the whole string, so "4.0.1" and "4.0.1-beta.2" pass, while
        // "4.0", "v4.0.1" and "04.0.1" fail.
        return versionRegex.matches(version)
    }
}
