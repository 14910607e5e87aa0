package common

import java.io.Serializable

object MapUtils {
    /** A copy of a flow state's extras, as the params of a React route. */
    @JvmStatic
    fun toMap(extras: Map<String, Serializable>): Map<String, Serializable> = HashMap(extras)
}
