/*
 * Models a value that is left, right, or both at once, as a sealed type so every when over it is
 * exhaustive. Each case prints itself through format with the standard renderer on both sides,
 * while map and the two optional getters transform or pick out one side.
 */
package app

/**
 * Holds a left value, a right value, or both.
 */
sealed class Either<out A, out B> : HigherKind<HigherKind<*, A>, B> {
    /**
     * Only a left value.
     */
    data class Left<out A>(val value: A) : Either<A, Nothing>() {
        override fun toString(): String = format(TextRenderer.standard(), TextRenderer.standard())
    }

    /**
     * Only a right value.
     */
    data class Right<out B>(val value: B) : Either<Nothing, B>() {
        override fun toString(): String = format(TextRenderer.standard(), TextRenderer.standard())
    }

    /**
     * Carries both values; map transforms only the right one and keeps the left as is.
     */
    data class Both<out A, out B>(val left: A, val right: B) : Either<A, B>() {
        override fun toString(): String = format(TextRenderer.standard(), TextRenderer.standard())
    }

    /**
     * Transforms the right value by using [f].
     *
     * A [Left] is returned with its value unchanged.
     */
    fun <D> map(f: Mapper<in B, out D>): Either<A, D> = when (this) {
        is Left -> Left(this.value)
        is Right -> Right(f.invoke(this.value))
        is Both -> Both(this.left, f.invoke(this.right))
    }

    /**
     * A Both yields its right value here, so a Both and a Right with equal right values give the
     * same result.
     */
    fun toRightOptional(): OptionalValue<B> = when (this) {
        is Left -> EmptyValue
        is Right -> PresentValue(this.value)
        is Both -> PresentValue(this.right)
    }

    fun toLeftOptional(): OptionalValue<A> = when (this) {
        is Left -> OptionalValue.of(this.value)
        is Right -> OptionalValue.empty()
        is Both -> OptionalValue.of(this.left)
    }

    /**
     * SL renders left values and SR right values; a Both prints as Both(l, r) using both
     * renderers.
     */
    fun format(
        SL: TextRenderer<in A>,
        SR: TextRenderer<in B>
    ): String {
        return when (this) {
            is Left -> "Left(${SL.render(this.value)})"
            is Right -> "Right(${SR.render(this.value)})"
            is Both -> "Both(${SL.render(this.left)}, ${SR.render(this.right)})"
        }
    }
}
