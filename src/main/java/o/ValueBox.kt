package o

/** The wrapper that app.WrapFunction puts a value in. */
class ValueBox<T>(val value: T)
