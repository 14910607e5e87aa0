package fonts

import retrofit2.Retrofit

/**
 * The REST settings (the Retrofit instance) once the network module has built them, for code that
 * is not injected.
 */
object ApiSettingsHolder {
    @JvmStatic
    var apiSettings: Retrofit? = null
}
