/*
 * Exposes Object-kinded effect instances: Instances adds a monad accessor to Applicative<Object>,
 * and its nested Ops class holds static bodies for each operation. ap, flatMap and map cast their
 * receiver to Effect and forward to Effect's own method. pure wraps a value through the Effect
 * companion, and monad reads a shared holder. The derived operations take the Instances value
 * explicitly as $this, check their arguments, and let Applicative.Syntax compute the result from
 * that instance.
 */
package core;

public interface Instances extends Applicative<Object> {

    Monad<Object> monad();

    /**
     * Static implementations whose receivers are explicit parameters, so one body serves whichever
     * Instances value is passed as $this.
     */
    final class Ops {
        public static <A, B> Effect<B> ap(final Kind<Object, ? extends A> $this$ap, final Kind<Object, ? extends Fn<? super A, ? extends B>> ff) {
            Guards.checkArgNotNull($this$ap, "$this$ap");
            Guards.checkArgNotNull(ff, "ff");
            // The raw cast assumes the receiver is an Effect; any other Kind fails with
            // ClassCastException, and the raw type skips generic checking of ff.
            return ((Effect) $this$ap).ap(ff);
        }

        public static <A, B> Effect<B> flatMap(final Kind<Object, ? extends A> $this$flatMap, final Fn<? super A, ? extends Kind<Object, ? extends B>> f) {
            Guards.checkArgNotNull($this$flatMap, "$this$flatMap");
            Guards.checkArgNotNull(f, "f");
            // Like ap, this needs the receiver to be an Effect and leaves all sequencing to
            // Effect.flatMap.
            return ((Effect) $this$flatMap).flatMap(f);
        }

        public static <A, B> Effect<B> map(final Kind<Object, ? extends A> $this$map, final Fn<? super A, ? extends B> f) {
            Guards.checkArgNotNull($this$map, "$this$map");
            Guards.checkArgNotNull(f, "f");
            return ((Effect) $this$map).map(f);
        }

        public static <A> Effect<A> pure(final A value) {
            Effect.Companion companion = Effect.COMPANION;
            // value goes to just without a null check.
            return Effect.Companion.just(value);
        }

        public static Monad<Object> monad() {
            // Returns the static Holders.MONAD under an unchecked cast, so every caller gets the
            // same object.
            return (Monad<Object>)Holders.MONAD;
        }

        /**
         * From here on, each helper checks its Kind and function arguments but not $this or plain
         * values such as c, b or a, then lets Applicative.Syntax derive the result from $this.
         */
        public static <B, A extends B> Kind<Object, B> widen(final Instances $this, final Kind<Object, ? extends A> $this$widen) {
            Guards.checkArgNotNull($this$widen, "$this$widen");
            return Applicative.Syntax.widen($this, $this$widen);
        }

        public static <A, C> Kind<Object, C> mapConst(final Instances $this, final Kind<Object, ? extends A> $this$mapConst, final C c) {
            Guards.checkArgNotNull($this$mapConst, "$this$mapConst");
            return Applicative.Syntax.mapConst($this, $this$mapConst, c);
        }

        public static <A, B> Kind<Object, B> imap(final Instances $this, final Kind<Object, ? extends A> $this$imap, final Fn<? super A, ? extends B> f, final Fn<? super B, ? extends A> g) {
            Guards.checkArgNotNull($this$imap, "$this$imap");
            Guards.checkArgNotNull(f, "f");
            Guards.checkArgNotNull(g, "g");
            return Applicative.Syntax.imap($this, $this$imap, f, g);
        }

        /**
         * ff is an Effect wrapping the function Kind, so the result is an Effect of a Kind rather
         * than a plain Kind.
         */
        public static <A, B> Effect<Kind<Object, B>> apEval(final Instances $this, final Kind<Object, ? extends A> $this$apEval, final Effect<? extends Kind<Object, ? extends Fn<? super A, ? extends B>>> ff) {
            Guards.checkArgNotNull($this$apEval, "$this$apEval");
            Guards.checkArgNotNull(ff, "ff");
            return Applicative.Syntax.apEval($this, $this$apEval, ff);
        }

        public static <A> Kind<Object, A> flatten(final Instances $this, final Kind<Object, ? extends Kind<Object, ? extends A>> $this$flatten) {
            Guards.checkArgNotNull($this$flatten, "$this$flatten");
            return Applicative.Syntax.flatten($this, $this$flatten);
        }

        public static <A, B> Kind<Object, Tuple<A, B>> tupleRight(final Instances $this, final Kind<Object, ? extends A> $this$tupleRight, final B b) {
            Guards.checkArgNotNull($this$tupleRight, "$this$tupleRight");
            return Applicative.Syntax.tupleRight($this, $this$tupleRight, b);
        }

        /**
         * Only fb is checked; a may be null, and the result's element type follows a, not fb.
         */
        public static <A, B> Kind<Object, A> pairWith(final Instances $this, final A a, final Kind<Object, ? extends B> fb) {
            Guards.checkArgNotNull(fb, "fb");
            return Applicative.Syntax.pairWith($this, a, fb);
        }

        /**
         * The result's element type is Unit, discarding the values carried by $this$void.
         */
        public static <A> Kind<Object, Unit> voided(final Instances $this, final Kind<Object, ? extends A> $this$void) {
            Guards.checkArgNotNull($this$void, "$this$void");
            return Applicative.Syntax.voided($this, $this$void);
        }

        public static <A, C> Kind<Object, Tuple<C, A>> tupleLeft(final Instances $this, final Kind<Object, ? extends A> $this$tupleLeft, final C c) {
            Guards.checkArgNotNull($this$tupleLeft, "$this$tupleLeft");
            return Applicative.Syntax.tupleLeft($this, $this$tupleLeft, c);
        }

        public static <A, B> Kind<Object, Tuple<A, B>> fproduct(final Instances $this, final Kind<Object, ? extends A> $this$fproduct, final Fn<? super A, ? extends B> f) {
            Guards.checkArgNotNull($this$fproduct, "$this$fproduct");
            Guards.checkArgNotNull(f, "f");
            return Applicative.Syntax.fproduct($this, $this$fproduct, f);
        }

        public static <A2, B2> Fn<Kind<Object, ? extends A2>, Kind<Object, B2>> lift(final Instances $this, final Fn<? super A2, ? extends B2> f) {
            Guards.checkArgNotNull(f, "f");
            return Applicative.Syntax.lift($this, f);
        }

        public static <A> Kind<Object, Unit> unit(final Instances $this, final Kind<Object, ? extends A> $this$unit) {
            Guards.checkArgNotNull($this$unit, "$this$unit");
            return Applicative.Syntax.unit($this, $this$unit);
        }
    }
}
