package o

import com.app.dream11.dream11.UTMParams

/** Reaches the campaign parameters the app keeps for this run. */
class UtmHelper {
    fun getUtmStore(): UtmStore = UtmStore

    object UtmStore {
        @JvmStatic
        var utmParams: UTMParams? = null
    }
}
