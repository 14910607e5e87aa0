package o

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * Debug tooling of the React host. The app ships without it, so setting up a host adds nothing.
 */
object ReactHostSetup {
    fun setup(host: ReactNativeHost, application: Application, useDeveloperSupport: Boolean) {
    }
}
