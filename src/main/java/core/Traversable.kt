/*
 * Combines the Mappable and Reducible contracts for one type constructor F.
 */
package core

interface Traversable<F> : Mappable<F>, Reducible<F>
