package functions

/**
 * The [ForwardComposeCursorConverter] composes two [CursorConverter]s so that the new one is
 * equivalent to applying the first converter and then the second.
 */
class ForwardComposeCursorConverter(
        private val first: CursorConverter,
        private val second: CursorConverter
) : CursorConverter {
    /**
     * Order matters: first sees the raw value, and second sees only first's result.
     */
    override operator fun invoke(value : Any?) = second(first(value))
}
