package app

/** Holds a value of type [A]; app.ValueProvider is one. */
interface ValueHolder<A>
