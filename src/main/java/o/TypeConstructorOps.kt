/*
 * Declares TypeConstructorOps as BaseTypeConstructorOps for F, adding no members.
 */
package o

interface TypeConstructorOps<F>: BaseTypeConstructorOps<F>
