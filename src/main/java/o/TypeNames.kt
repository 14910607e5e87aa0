package o

import java.lang.reflect.Type

/**
 * A string rendering of [Type]. Array classes are written as the name of
 * their innermost component followed by `[]` suffixes, other classes by their
 * name, and any other [Type] by its [Type.toString].
 */
object TypeNames {

    fun typeName(type: Type): String = nameOf(type)

    private fun nameOf(type: Type): String =
            if (type is Class<*>) {
                when {
                    type.isArray -> {
                        // Starts at the array class and follows componentType until it is null, so
                        // the last element is the innermost non-array class, for example int for
                        // int[][].
                        val emissions = generateSequence(
                                type,
                                ComponentTypeFunction
                        )

                        val dimensions = "[]".repeat(
                                emissions.count() - 1
                        )

                        emissions.last().name+dimensions
                    }
                    else         -> type.name
                }
            } else type.toString()
}
