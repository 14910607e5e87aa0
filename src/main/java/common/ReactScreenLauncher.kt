package common

import android.app.Activity
import android.content.Intent
import com.garmeza.feature.react.ReactRoute
import com.garmeza.react.D11ReactActivity
import android.os.Bundle

/** Opens a React route in its own React screen, with the params as its launch options. */
object ReactScreenLauncher {
    @JvmStatic
    fun launch(activity: Activity, route: ReactRoute, params: Bundle) {
        activity.startActivity(
            Intent(activity, D11ReactActivity::class.java).putExtra("route", route.name).putExtra("routeParams", params)
        )
    }
}
