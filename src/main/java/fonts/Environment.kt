package fonts

import android.content.Context

/**
 * The payments SDK's environment: the application context that AlraLin.init sets.
 */
class Environment {
    companion object {
        var context: Context? = null
    }
}
