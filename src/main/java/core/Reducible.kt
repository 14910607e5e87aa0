package core

/** Base of Traversable. */
interface Reducible<F>
