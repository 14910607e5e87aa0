/*
 * Supplies a new default Gson each time it is invoked as a function.
 */
package o

import com.google.gson.Gson

object GsonProvider: () -> Gson {
    override fun invoke(): Gson = Gson()
}
