package app

/** The kind that app.BinderConverter and app.AlternateKindConverter make: the tree's Either (Arrow 0.x's Ior). */
typealias DefaultKind = Either<Any?, Any?>

/** Makes a [DefaultKind] from a value: on its default (right) side, or on the alternate (left) side. */
object DefaultKindFactory {
    @JvmStatic
    fun create(value: Any?): DefaultKind = Either.Right(value)

    @JvmStatic
    fun createAlternate(value: Any?): DefaultKind = Either.Left(value)
}
