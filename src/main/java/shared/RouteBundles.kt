package shared

import android.os.Bundle
import java.io.Serializable

/**
 * Intent extras of a React screen: the route under "route" (which the screens read back) and its params under
 * "routeParams". No params give an empty bundle.
 */
object RouteBundles {
    @JvmStatic
    fun toBundle(params: ReactRouteParams?): Bundle {
        val bundle = Bundle()
        if (params != null) {
            bundle.putString("route", params.route)
            bundle.putSerializable("routeParams", HashMap(params.params) as Serializable)
        }
        return bundle
    }
}
