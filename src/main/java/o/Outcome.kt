package o

/** A computation's result (Arrow 0.x's Try): Failure, or Success holding its value. */
sealed class Outcome<out T> {
    class Failure : Outcome<Nothing>()

    class Success<out T>(val value: T) : Outcome<T>()
}
