package fonts

import android.app.Application

/**
 * The payments SDK's bootstrap step of AlraLin.init: it keeps the application the SDK was installed in.
 */
object Bootstrapper {
    var application: Application? = null
        private set

    fun install(application: Application) {
        this.application = application
    }
}
