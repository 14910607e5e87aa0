/*
 * Declares Monad over a context L as both MonadError and Applicative, with static Syntax helpers
 * for it. Every helper makes exactly one call: of goes to Id.of; map, pure, ap and apEval go to
 * Applicative.Syntax; all the rest go to MonadError.Syntax. Behaviour is therefore defined in
 * those classes. Values travel as Kind<Kind<Object, L>, A>, and inputs take wildcard bounds so
 * callers can pass more specific kinds.
 */
package o;

/**
 * The MonadError type arguments are Kind<? extends Object, ? extends L> and L, and Applicative<L>
 * is added, so Syntax can forward to either parent's helpers.
 */
public interface Monad<L> extends MonadError<Kind<? extends Object, ? extends L>, L>, Applicative<L> {

    final class Syntax {

        /**
         * Lifts a plain value through Id and returns the KindOf form rather than the nested Kind
         * form most other helpers return.
         */
        static public <L, A> KindOf<L, A> of(final L a) {
            return o.Id.of(a);
        }

        /**
         * Takes the error instance err apart from s and defers expr as a Thunk. The result is
         * typed only as Object.
         */
        static public <L, F, A> Object handleErrorWith(final Monad<L> s,
                                                       final MonadError<F, Throwable> err,
                                                       final Fn<? super Thunk<? super A>, ? extends Object> recoverFn,
                                                       final Thunk<? super Kind<? extends F, ? extends A>> expr) {
            return MonadError.Syntax.handleErrorWith(s, err, recoverFn, expr);
        }

        /**
         * imap needs a forward function f from A to B and its inverse g from B to A.
         */
        static public <L, A, B> Kind<Kind<Object, L>, B> imap(final Monad<L> s,
                                                              final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                              final Fn<? super A, ? extends B> f,
                                                              final Fn<? super B, ? extends A> g) {
            return MonadError.Syntax.imap(s, a, f, g);
        }

        /**
         * Takes no Monad instance, so the context comes only from the type of a.
         */
        static public <L, A, B> KindOf<L, B> map(final Kind<? extends Kind<Object, ? extends L>, ? extends A> a, final Fn<? super A, ? extends B> f) {
            return Applicative.Syntax.map(a, f);
        }

        /**
         * No value of L is passed, so the context is fixed by the caller's type arguments.
         */
        static public <L, A> KindOf<L, A> pure(final A a) {
            return Applicative.Syntax.pure(a);
        }

        /**
         * recoverFn maps a Throwable to L and transformFn handles the success side. As with
         * handleErrorWith, the result is typed as Object.
         */
        static public <L, A> Object redeem(final Monad<L> s,
                                           final Fn<? super Throwable, ? extends L> recoverFn,
                                           final Fn<? super Thunk<? super A>, ? extends Object> transformFn,
                                           final Thunk<? super Kind<? extends Kind<Object, ? extends L>, ? extends A>> expr) {
            return MonadError.Syntax.redeem(s, recoverFn, transformFn, expr);
        }

        /**
         * f is a context holding a function from A to B, combined with the context a holding an A.
         */
        static public <L, A, B> KindOf<L, B> ap(final Monad<L> s,
                                                final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                final Kind<? extends Kind<Object, ? extends L>, ? extends Fn<? super A, ? extends B>> f) {
            return Applicative.Syntax.ap(a, f);
        }

        /**
         * Same shape as ap, except that the function context arrives inside an Eval and the result
         * is returned inside an Eval.
         */
        static public <L, A, B> Eval<Kind<Kind<Object, L>, B>> apEval(final Monad<L> s, final Kind<? extends Kind<Object, ? extends L>, ? extends A> a, final Eval<? extends Kind<? extends Kind<Object, ? extends L>, ? extends Fn<? super A, ? extends B>>> f) {
            return Applicative.Syntax.apEval(a, f);
        }

        /**
         * The bound B extends A lets a context of B be retyped as a context of A.
         */
        static public <L, A, B extends A> Kind<Kind<Object, L>, A> widen(final Monad<L> F, final Kind<? extends Kind<Object, ? extends L>, ? extends B> fb) {
            return MonadError.Syntax.widen(F, fb);
        }

        /**
         * tupleLeft yields Pair<B, A> with b first. tupleRight below yields Pair<A, B> with b
         * second.
         */
        static public <L, A, B> Kind<Kind<Object, L>, Pair<B, A>> tupleLeft(final Monad<L> s,
                                                                            final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                                            final B b) {
            return MonadError.Syntax.tupleLeft(s, a, b);
        }

        static public <L, A, B> Kind<Kind<Object, L>, Pair<A, B>> tupleRight(final Monad<L> s,
                                                                             final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                                             final B b) {
            return MonadError.Syntax.tupleRight(s, a, b);
        }

        /**
         * The element type becomes Unit, so only the context survives, not the A value.
         */
        static public <L, A> Kind<Kind<Object, L>, Unit> unit(final Monad<L> s,
                                                              final Kind<? extends Kind<Object, ? extends L>, ? extends A> a) {
            return MonadError.Syntax.unit(s, a);
        }

        static public <L, A> Kind<Kind<Object, L>, Unit> discard(final Monad<L> s,
                                                                 final Kind<? extends Kind<Object, ? extends L>, ? extends A> a) {
            return MonadError.Syntax.discard(s, a);
        }

        /**
         * Takes the constant a before the context b, the reverse argument order of mapConst below.
         */
        static public <L, A, B> Kind<Kind<Object, L>, A> as(final Monad<L> s,
                                                            final A a,
                                                            final Kind<? extends Kind<Object, ? extends L>, ? extends B> b) {
            return MonadError.Syntax.as(s, a, b);
        }

        static public <L, A, B> Kind<Kind<Object, L>, B> mapConst(final Monad<L> s,
                                                                  final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                                  final B b) {
            return MonadError.Syntax.mapConst(s, a, b);
        }

        /**
         * The Pair<A, B> result type keeps the original A beside the B from f.
         */
        static public <L, A, B> Kind<Kind<Object, L>, Pair<A, B>> fproduct(final Monad<L> s,
                                                                           final Kind<? extends Kind<Object, ? extends L>, ? extends A> a,
                                                                           final Fn<? super A, ? extends B> f) {
            return MonadError.Syntax.fproduct(s, a, f);
        }

        /**
         * Returns a function over contexts built from f, so it can be applied to many contexts.
         */
        static public <L, A, B> Fn<Kind<? extends Kind<Object, ? extends L>, ? extends A>, Kind<Kind<Object, L>, B>> lift(final Monad<L> s, final Fn<? super A, ? extends B> f) {
            return MonadError.Syntax.lift(s, f);
        }
    }
}
