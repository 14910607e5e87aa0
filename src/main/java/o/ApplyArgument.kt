/*
 * Maps a LeftRight holding a function by applying that function to the stored argument r.
 */
package o

class ApplyArgument internal constructor(private val r: Any?) :
    Function1<HigherKind<*, *>, LeftRight<*, *>> {
    override fun invoke(it: HigherKind<*, *>): LeftRight<*, *> {
        return (it as LeftRight<Any?, (Any?) -> Any?>).map {f->
            f(r)
        }
    }
}
