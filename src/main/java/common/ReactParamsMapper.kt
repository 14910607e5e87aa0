package common

import java.io.Serializable

/**
 * Turns a flow state's extras into the params of a React route: every extra goes in under its own
 * key; an extra without a value is left out.
 */
object ReactParamsMapper {
    @JvmStatic
    fun toParams(extras: Map<String, Serializable?>): HashMap<String, Serializable> {
        val params = HashMap<String, Serializable>()
        for ((key, value) in extras) {
            if (value != null) {
                params[key] = value
            }
        }
        return params
    }
}
