/*
 * Array helpers: one creates a null-filled array of the same runtime element type as a reference
 * array, and the other checks that an end index is within bounds.
 */
package o

open class ArraysJvm {

    companion object{
        @JvmStatic
        fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
            // Uses the runtime class, so a reference that is really a String[] yields a new
            // String[] of the given size, with every slot null.
            val componentType: Class<out Any> = reference.javaClass.componentType
            @Suppress("UNCHECKED_CAST")
            return java.lang.reflect.Array.newInstance(componentType, size) as Array<T>
        }

        @JvmStatic
        fun copyOfRangeToIndexCheck(toIndex: Int, size: Int) {
            // toIndex equal to size passes; for example, toIndex 5 and size 5 is fine, while 6 and
            // 5 throws.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

    }

}
