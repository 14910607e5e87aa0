package core

/** Holds one value (what LaunchIntentWrapper wraps a converted value in). */
class ValueBox<T>(val value: T)
