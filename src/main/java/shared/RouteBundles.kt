package shared

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Intent extras of a React screen: the route under "route" (which the screens read back) and its params as a bundle
 * under "routeParams", so both reach JS as launch options. No params give an empty bundle.
 */
object RouteBundles {
    @JvmStatic
    fun toBundle(params: ReactRouteParams?): Bundle {
        val bundle = Bundle()
        if (params != null) {
            bundle.putString("route", params.route)
            bundle.putBundle("routeParams", bundleOf(*params.params.toList().toTypedArray()))
        }
        return bundle
    }
}
