/*
 * Builds a DefaultKind from any value through DefaultKindFactory's alternate creator.
 */
package app

import kotlin.jvm.internal.Lambda

object AlternateKindConverter : Lambda<DefaultKind>(1), Mapper<Any?, DefaultKind> {
    override fun invoke(value: Any?): DefaultKind {
        return DefaultKindFactory.createAlternate(value)
    }
}
