package o

/**
 * A value of type constructor F applied to A (Arrow 0.x's Kind, which Arrow 1+ no longer has): the tree's functional
 * types (app.Either, app.Tuple22, o.FunctionChain, the option and applicative helpers) implement and take it.
 */
interface HigherKind<out F, out A>
