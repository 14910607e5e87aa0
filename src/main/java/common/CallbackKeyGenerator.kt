package common

import java.util.UUID

/** Keys that pair a screen opened for a result with the callback waiting for it; each key is new. */
object CallbackKeyGenerator {
    @JvmStatic
    fun newKey(): String = UUID.randomUUID().toString()
}
