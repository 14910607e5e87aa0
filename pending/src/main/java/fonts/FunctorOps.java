/*
 * Provides the functor and apply operations for the kind backed by EvalValue. ap and map cast the
 * higher-kinded receiver to EvalValue and call its own ap or map, and pure wraps a value with
 * EvalValue.Companion.just. The other helpers null-check their arguments and then pass them,
 * together with the calling FunctorOps instance, to the shared implementations in
 * ApplySyntax.Defaults. A receiver that is not an EvalValue makes ap or map fail with a
 * ClassCastException.
 */
package fonts;

public interface FunctorOps extends ApplySyntax<Object> {

    public static final class Ops {
        public static <A, B> EvalValue<B> ap(HigherKind<Object, ? extends A> x, HigherKind<Object, ? extends Mapper<? super A, ? extends B>> ff) {
            // Null checks run before the cast, so a null receiver is reported by its name
            // "$this$ap" and not as a cast failure.
            RuntimeChecks.checkNotNull(x, "$this$ap");
            RuntimeChecks.checkNotNull(ff, "ff");
            // Raw cast: the receiver must be an EvalValue at runtime, and nothing here checks the
            // element types.
            return ((EvalValue) x).ap(ff);
        }

        public static <A, B> EvalValue<B> map(HigherKind<Object, ? extends A> x, Mapper<? super A, ? extends B> f) {
            RuntimeChecks.checkNotNull(x, "$this$map");
            RuntimeChecks.checkNotNull(f, "f");
            return ((EvalValue) x).map(f);
        }

        /**
         * Unlike the other helpers, pure does not null-check its argument.
         */
        public static <A> EvalValue<A> pure(A value) {
            return EvalValue.Companion.just(value);
        }

        /**
         * Only fb is null-checked, so a null value reaches the defaults unchecked.
         */
        public static <A, B> HigherKind<Object, A> constant(FunctorOps functorOps, A value, HigherKind<Object, ? extends B> fb) {
            RuntimeChecks.checkNotNull(fb, "fb");
            return ApplySyntax.Defaults.constant(functorOps, value, fb);
        }

        public static <A, B> HigherKind<Object, TuplePair<A, B>> tupleRight(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, B value) {
            RuntimeChecks.checkNotNull(ica, "$this$tupleRight");
            return ApplySyntax.Defaults.tupleRight(functorOps, ica, value);
        }

        public static <A, B> HigherKind<Object, B> imap(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, Mapper<? super A, ? extends B> f, Mapper<? super B, ? extends A> g) {
            RuntimeChecks.checkNotNull(ica, "$this$imap");
            RuntimeChecks.checkNotNull(f, "f");
            RuntimeChecks.checkNotNull(g, "g");
            return ApplySyntax.Defaults.imap(functorOps, ica, f, g);
        }

        /**
         * The functions arrive inside an EvalValue, so the result is also an EvalValue rather than
         * a bare higher-kinded value.
         */
        public static <A, B> EvalValue<HigherKind<Object, B>> apEval(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, EvalValue<? extends HigherKind<Object, ? extends Mapper<? super A, ? extends B>>> ff) {
            RuntimeChecks.checkNotNull(ica, "$this$apEval");
            RuntimeChecks.checkNotNull(ff, "ff");
            return ApplySyntax.Defaults.apEval(functorOps, ica, ff);
        }

        public static <A> HigherKind<Object, UnitValue> voidOf(FunctorOps functorOps, HigherKind<Object, ? extends A> ica) {
            RuntimeChecks.checkNotNull(ica, "$this$void");
            return ApplySyntax.Defaults.voidOf(functorOps, ica);
        }

        /**
         * The bound A extends B lets the defaults treat a container of A as a container of B.
         */
        public static <B, A extends B> HigherKind<Object, B> widen(FunctorOps functorOps, HigherKind<Object, ? extends A> ica) {
            RuntimeChecks.checkNotNull(ica, "$this$widen");
            return ApplySyntax.Defaults.widen(functorOps, ica);
        }

        public static <A, B> HigherKind<Object, B> mapConst(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, B value) {
            RuntimeChecks.checkNotNull(ica, "$this$mapConst");
            return ApplySyntax.Defaults.mapConst(functorOps, ica, value);
        }

        /**
         * Returns a function that can be applied to many containers, rather than mapping one
         * container now.
         */
        public static <A, B> Mapper<HigherKind<Object, ? extends A>, HigherKind<Object, B>> mapFn(FunctorOps functorOps, Mapper<? super A, ? extends B> f) {
            RuntimeChecks.checkNotNull(f, "f");
            return ApplySyntax.Defaults.mapFn(functorOps, f);
        }

        public static <A> HigherKind<Object, UnitValue> unit(FunctorOps functorOps, HigherKind<Object, ? extends A> ica) {
            RuntimeChecks.checkNotNull(ica, "$this$unit");
            return ApplySyntax.Defaults.unit(functorOps, ica);
        }

        public static <A, B> HigherKind<Object, TuplePair<B, A>> tupleLeft(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, B value) {
            RuntimeChecks.checkNotNull(ica, "$this$tupleLeft");
            return ApplySyntax.Defaults.tupleLeft(functorOps, ica, value);
        }

        public static <A, B> HigherKind<Object, TuplePair<A, B>> fproduct(FunctorOps functorOps, HigherKind<Object, ? extends A> ica, Mapper<? super A, ? extends B> f) {
            RuntimeChecks.checkNotNull(ica, "$this$fproduct");
            RuntimeChecks.checkNotNull(f, "f");
            return ApplySyntax.Defaults.fproduct(functorOps, ica, f);
        }
    }
}
