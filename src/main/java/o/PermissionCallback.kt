/*
 * A React Callback that ignores its arguments and forwards its stored fragment, request code,
 * permissions and grant results to D11ReactFragment.onPermissionResult.
 */
package o

import com.garmeza.react.D11ReactFragment
import com.facebook.react.bridge.Callback

class PermissionCallback(
    private val fragment: D11ReactFragment,
    private val requestCode: Int,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : Callback {
  override fun invoke(vararg args: Any?) {
    D11ReactFragment.onPermissionResult(
        fragment,
        requestCode,
        permissions,
        grantResults
    )
  }
}
