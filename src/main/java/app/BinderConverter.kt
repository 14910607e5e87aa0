/*
 * Builds a DefaultKind from any value by delegating to DefaultKindFactory.create.
 */
package app

import kotlin.jvm.internal.Lambda

object BinderConverter : Lambda<DefaultKind>(1), Mapper<Any?, DefaultKind> {
    override fun invoke(value: Any?): DefaultKind {
        return DefaultKindFactory.create(value)
    }
}
