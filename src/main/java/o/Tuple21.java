/*
 * Immutable value holder for 21 components of independent generic types, read through one getter
 * per component. equals, hashCode and toString all walk the components in the same a-to-u order
 * and treat null components as ordinary values. The class also implements HigherKind with nested
 * type arguments, so it can be used where that interface is expected.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import o.HigherKind;

/**
 * The type argument nests HigherKind: the innermost pairs Object with T1, and each enclosing layer
 * pairs the previous layer with the next type up to T20. The outermost HigherKind pairs that whole
 * nest with T21.
 */
public final class Tuple21<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17, T18, T19, T20, T21> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends T1>, ? extends T2>, ? extends T3>, ? extends T4>, ? extends T5>, ? extends T6>, ? extends T7>, ? extends T8>, ? extends T9>, ? extends T10>, ? extends T11>, ? extends T12>, ? extends T13>, ? extends T14>, ? extends T15>, ? extends T16>, ? extends T17>, ? extends T18>, ? extends T19>, ? extends T20>, T21> {
    /**
     * Fields are declared out of order, but each letter is one position: a holds the first
     * constructor argument, b the second, and so on up to u for the twenty-first.
     */
    private final T1 a;
    private final T10 j;
    private final T17 q;
    private final T9 i;
    private final T11 k;
    private final T5 e;
    private final T21 u;
    private final T18 r;
    private final T13 m;
    private final T7 g;
    private final T6 f;
    private final T3 c;
    private final T8 h;
    private final T2 b;
    private final T15 o;
    private final T14 n;
    private final T19 s;
    private final T12 l;
    private final T16 p;
    private final T20 t;
    private final T4 d;

    /**
     * Stores every argument as given, nulls included, with no checks; mutable arguments stay
     * shared with the caller.
     */
    public Tuple21(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14, T15 t15, T16 t16, T17 t17, T18 t18, T19 t19, T20 t20, T21 t21) {
        this.a = t1;
        this.b = t2;
        this.c = t3;
        this.d = t4;
        this.e = t5;
        this.f = t6;
        this.g = t7;
        this.h = t8;
        this.i = t9;
        this.j = t10;
        this.k = t11;
        this.l = t12;
        this.m = t13;
        this.n = t14;
        this.o = t15;
        this.p = t16;
        this.q = t17;
        this.r = t18;
        this.s = t19;
        this.t = t20;
        this.u = t21;
    }

    /**
     * Getters also appear in no fixed order; each returns its field as stored, so getA gives the
     * first constructor argument and getU the twenty-first.
     */
    public final T12 getL() {
        return this.l;
    }

    public final T17 getQ() {
        return this.q;
    }

    public final T20 getT() {
        return this.t;
    }

    public final T2 getB() {
        return this.b;
    }

    public final T18 getR() {
        return this.r;
    }

    public final T21 getU() {
        return this.u;
    }

    public final T3 getC() {
        return this.c;
    }

    public final T1 getA() {
        return this.a;
    }

    public final T10 getJ() {
        return this.j;
    }

    public final T9 getI() {
        return this.i;
    }

    public final T16 getP() {
        return this.p;
    }

    public final T15 getO() {
        return this.o;
    }

    public final T14 getN() {
        return this.n;
    }

    public final T8 getH() {
        return this.h;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check uses the raw type, so two tuples declared with different type arguments are
        // equal whenever all 21 components are equal.
        if (!(obj instanceof Tuple21)) {
            return false;
        }
        Tuple21 other = (Tuple21) obj;
        // Compares a through u with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. The && chain stops at the first mismatching component.
        return Intrinsics.areEqual(this.a, other.a) && Intrinsics.areEqual(this.b, other.b) && Intrinsics.areEqual(this.c, other.c) && Intrinsics.areEqual(this.d, other.d) && Intrinsics.areEqual(this.e, other.e) && Intrinsics.areEqual(this.f, other.f) && Intrinsics.areEqual(this.g, other.g) && Intrinsics.areEqual(this.h, other.h) && Intrinsics.areEqual(this.i, other.i) && Intrinsics.areEqual(this.j, other.j) && Intrinsics.areEqual(this.k, other.k) && Intrinsics.areEqual(this.l, other.l) && Intrinsics.areEqual(this.m, other.m) && Intrinsics.areEqual(this.n, other.n) && Intrinsics.areEqual(this.o, other.o) && Intrinsics.areEqual(this.p, other.p) && Intrinsics.areEqual(this.q, other.q) && Intrinsics.areEqual(this.r, other.r) && Intrinsics.areEqual(this.s, other.s) && Intrinsics.areEqual(this.t, other.t) && Intrinsics.areEqual(this.u, other.u);
    }

    public final T5 getE() {
        return this.e;
    }

    public final T6 getF() {
        return this.f;
    }

    @Override
    public int hashCode() {
        T1 t1 = this.a;
        // Base-31 polynomial hash over a to u that counts a null component as 0 and lets int
        // overflow wrap. Worked example: if only u has hash 5 the result is 5, if only t has hash
        // 1 it is 31, and if every component is null it is 0.
        int hashCode = (t1 != null ? t1.hashCode() : 0) * 31;
        T2 t2 = this.b;
        int hashCode2 = (hashCode + (t2 != null ? t2.hashCode() : 0)) * 31;
        T3 t3 = this.c;
        int hashCode3 = (hashCode2 + (t3 != null ? t3.hashCode() : 0)) * 31;
        T4 t4 = this.d;
        int hashCode4 = (hashCode3 + (t4 != null ? t4.hashCode() : 0)) * 31;
        T5 t5 = this.e;
        int hashCode5 = (hashCode4 + (t5 != null ? t5.hashCode() : 0)) * 31;
        T6 t6 = this.f;
        int hashCode6 = (hashCode5 + (t6 != null ? t6.hashCode() : 0)) * 31;
        T7 t7 = this.g;
        int hashCode7 = (hashCode6 + (t7 != null ? t7.hashCode() : 0)) * 31;
        T8 t8 = this.h;
        int hashCode8 = (hashCode7 + (t8 != null ? t8.hashCode() : 0)) * 31;
        T9 t9 = this.i;
        int hashCode9 = (hashCode8 + (t9 != null ? t9.hashCode() : 0)) * 31;
        T10 t10 = this.j;
        int hashCode10 = (hashCode9 + (t10 != null ? t10.hashCode() : 0)) * 31;
        T11 t11 = this.k;
        int hashCode11 = (hashCode10 + (t11 != null ? t11.hashCode() : 0)) * 31;
        T12 t12 = this.l;
        int hashCode12 = (hashCode11 + (t12 != null ? t12.hashCode() : 0)) * 31;
        T13 t13 = this.m;
        int hashCode13 = (hashCode12 + (t13 != null ? t13.hashCode() : 0)) * 31;
        T14 t14 = this.n;
        int hashCode14 = (hashCode13 + (t14 != null ? t14.hashCode() : 0)) * 31;
        T15 t15 = this.o;
        int hashCode15 = (hashCode14 + (t15 != null ? t15.hashCode() : 0)) * 31;
        T16 t16 = this.p;
        int hashCode16 = (hashCode15 + (t16 != null ? t16.hashCode() : 0)) * 31;
        T17 t17 = this.q;
        int hashCode17 = (hashCode16 + (t17 != null ? t17.hashCode() : 0)) * 31;
        T18 t18 = this.r;
        int hashCode18 = (hashCode17 + (t18 != null ? t18.hashCode() : 0)) * 31;
        T19 t19 = this.s;
        int hashCode19 = (hashCode18 + (t19 != null ? t19.hashCode() : 0)) * 31;
        T20 t20 = this.t;
        int hashCode20 = (hashCode19 + (t20 != null ? t20.hashCode() : 0)) * 31;
        T21 t21 = this.u;
        return hashCode20 + (t21 != null ? t21.hashCode() : 0);
    }

    public final T19 getS() {
        return this.s;
    }

    public final T7 getG() {
        return this.g;
    }

    public final T4 getD() {
        return this.d;
    }

    @Override
    public String toString() {
        // Prints each component under its letter in a-to-u order; string concatenation renders a
        // null component as the text null.
        return "Tuple21(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ", e=" + this.e + ", f=" + this.f + ", g=" + this.g + ", h=" + this.h + ", i=" + this.i + ", j=" + this.j + ", k=" + this.k + ", l=" + this.l + ", m=" + this.m + ", n=" + this.n + ", o=" + this.o + ", p=" + this.p + ", q=" + this.q + ", r=" + this.r + ", s=" + this.s + ", t=" + this.t + ", u=" + this.u + ")";
    }

    public final T11 getK() {
        return this.k;
    }

    public final T13 getM() {
        return this.m;
    }
}
