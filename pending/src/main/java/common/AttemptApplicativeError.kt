/*
 * Provides the error-handling applicative operations for Attempt as static JVM functions, with
 * `Throwable` as the error type and `Any` as the kind tag. `raiseError` builds an
 * `Attempt.Failure` directly. `pure`, `map` and `ap` call `AttemptApplicative.Defaults` and return
 * a concrete `Attempt`. Every other function takes an `AttemptApplicativeError` instance as
 * `subscription` and passes it, unchanged and with the remaining arguments, to
 * `ErrorApplicative.Defaults`. The companion holds no state, so the functions can be called in any
 * order.
 */
package common

interface AttemptApplicativeError : ErrorApplicative<Any, Throwable>, AttemptApplicative {

    // Static forms of the error-applicative operations, forwarding to the inherited defaults.
    class Defaults {
		

        companion object {

            @JvmStatic
            public fun <A> raiseError(e: Throwable): Attempt<A> {
                return Attempt.Failure(e) as Attempt<A>
            }

            @JvmStatic
            public fun <B, A : B> widen(subscription: AttemptApplicativeError, widen: HigherKind<Any, out A>): HigherKind<Any, B> {
                return ErrorApplicative.Defaults.widen(subscription, widen)
            }

            @JvmStatic
            public fun <A, B> tupleRight(subscription: AttemptApplicativeError, tupleRight: HigherKind<Any, out A>, o: B): HigherKind<Any, TuplePair<A, B>> {
                return ErrorApplicative.Defaults.tupleRight(subscription, tupleRight, o)
            }

            @JvmStatic
            public fun <A, B> fproduct(subscription: AttemptApplicativeError, fproduct: HigherKind<Any, out A>, f: Func1<in A, out B>): HigherKind<Any, TuplePair<A, B>> {
                return ErrorApplicative.Defaults.fproduct(subscription, fproduct, f)
            }

            @JvmStatic
            public fun <A, B> imap(subscription: AttemptApplicativeError, imap: HigherKind<Any, out A>, f: Func1<in A, out B>, g: Func1<in B, out A>): HigherKind<Any, B> {
                return ErrorApplicative.Defaults.imap(subscription, imap, f, g)
            }

            @JvmStatic
            public fun <A> pure(a: A): Attempt<A> {
                return AttemptApplicative.Defaults.pure(a)
            }

            @JvmStatic
            public fun <A, B> map(map: HigherKind<Any, out A>, f: Func1<in A, out B>): Attempt<B> {
                return AttemptApplicative.Defaults.mapF(map, f)
            }

            @JvmStatic
            public fun <A, B> mapConst(subscription: AttemptApplicativeError, mapConst: HigherKind<Any, out A>, _b: B): HigherKind<Any, B> {
                return ErrorApplicative.Defaults.mapConst(subscription, mapConst, _b)
            }

            @JvmStatic
            public fun <F, A> foldM(subscription: AttemptApplicativeError, builder: ErrorApplicative<F, Throwable>, converter: Func1<in Resumer<in A>, out Any>, activities: Resumer<in HigherKind<out F, out A>>): Any {
                return ErrorApplicative.Defaults.foldM(subscription, builder, converter, activities)
            }

            @JvmStatic
            public fun <A, B> pureLeft(subscription: AttemptApplicativeError, a: A, fb: HigherKind<Any, out B>): HigherKind<Any, A> {
                return ErrorApplicative.Defaults.pureLeft(subscription, a, fb)
            }

            @JvmStatic
            public fun <A> unit(subscription: AttemptApplicativeError, unit: HigherKind<Any, out A>): HigherKind<Any, UnitValue> {
                return ErrorApplicative.Defaults.unit(subscription, unit)
            }

            @JvmStatic
            public fun <A, B> apEval(subscription: AttemptApplicativeError, apEval: HigherKind<Any, out A>, ff: Evaluation<out HigherKind<Any, out Func1<in A, out B>>>): Evaluation<HigherKind<Any, B>> {
                return ErrorApplicative.Defaults.apEval(subscription, apEval, ff)
            }

            @JvmStatic
            public fun <A> foldMUnit(subscription: AttemptApplicativeError, converter: Func1<in Throwable, out Throwable>, converter1: Func1<in Resumer<in A>, out Any>, activities: Resumer<in HigherKind<Any, out A>>): Any {
                return ErrorApplicative.Defaults.foldMUnit(subscription, converter, converter1, activities)
            }

            @JvmStatic
            public fun <A> voidOf(subscription: AttemptApplicativeError, void: HigherKind<Any, out A>): HigherKind<Any, UnitValue> {
                return ErrorApplicative.Defaults.voidOf(subscription, void)
            }

            @JvmStatic
            public fun <A, B> tupleLeft(subscription: AttemptApplicativeError, tupleLeft: HigherKind<Any, out A>, o: B): HigherKind<Any, TuplePair<B, A>> {
                return ErrorApplicative.Defaults.tupleLeft(subscription, tupleLeft, o)
            }

            @JvmStatic
            public fun <A, B> ap(ap: HigherKind<Any, out A>, ff: HigherKind<Any, out Func1<in A, out B>>): Attempt<B> {
                return AttemptApplicative.Defaults.ap(ap, ff)
            }

            @JvmStatic
            public fun <A, B> lift(subscription: AttemptApplicativeError, f: Func1<in A, out B>): Func1<HigherKind<Any, out A>, HigherKind<Any, B>> {
                return ErrorApplicative.Defaults.lift(subscription, f)
            }
            
        }

    }

}
