package functions

/**
 * The [ForwardComposeColumnConverter] composes a [ColumnConverter] with a [CursorConverter] so that
 * the new one is equivalent to applying the first converter and then passing its result to the second.
 */
class ForwardComposeColumnConverter(
        private val first: ColumnConverter,
        private val second: CursorConverter
) : ColumnConverter {
    /**
     * first is called anew on every invocation, and its result goes straight to second.
     */
    override operator fun invoke() = second(first())
}
