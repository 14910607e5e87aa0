package o

/** The wrapper that app.WrapFunction puts a value in. */
class asInterface<T>(val value: T)
