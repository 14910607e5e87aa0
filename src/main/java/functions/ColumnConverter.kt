package functions

/** Makes a value on each call; functions.ForwardComposeColumnConverter passes it on to a [CursorConverter]. */
interface ColumnConverter {
    operator fun invoke(): Any?
}
