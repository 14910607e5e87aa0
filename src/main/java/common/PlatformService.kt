package common

/**
 * The platform (device and screens) as the services see it.
 */
interface PlatformService {
    fun getString(resId: Int, vararg args: Any?): String

    fun getString(resId: Int): String

    /** Opens the system share sheet with the text and the link. */
    fun shareText(text: String, url: String)
}
