package functions

/** Turns one value into another; functions.ForwardComposeCursorConverter chains two. */
interface CursorConverter {
    operator fun invoke(value: Any?): Any?
}
