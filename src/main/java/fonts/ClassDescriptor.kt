package fonts

import android.util.Log

/** A class's name as the tag of fonts.MockServer's log lines. */
class ClassDescriptor(private val name: String?) {
    fun log(message: String) {
        Log.i(name, message)
    }
}

/**
 * The class that fonts.MockServer names by a hidden string (three arguments, in no file decoded): its table is in no
 * file, so it answers MockServer's own class.
 */
object ClassLookup {
    @JvmStatic
    fun load(index: Int, key: Char, length: Int): Any = MockServer::class.java
}
