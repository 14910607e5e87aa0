package core

/** Base of Traversable. */
interface Mappable<F>
