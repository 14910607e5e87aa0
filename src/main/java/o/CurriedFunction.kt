package o

/**
 * One step of a curried function of nine arguments (o/CurriedLambda0 … o/CurriedLambda8): takes the next argument and
 * gives the next step; the last step gives what the uncurried function gives.
 */
interface CurriedFunction : (Any?) -> CurriedFunction

/** The function of nine arguments that o/CurriedLambda0 curries. */
typealias UncurriedFunction = (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> CurriedFunction
