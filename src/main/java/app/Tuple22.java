/*
 * Immutable holder for 22 values, each with its own type parameter, compared by value. Its
 * supertype nests HigherKind 22 levels deep, pairing Object with A innermost and adding one
 * parameter per level out to V. Any item may be null: the constructor stores every argument
 * without checks. equals, hashCode and toString each walk items 1 to 22 in order and treat null as
 * a value. The getters stand in no numeric order, but each returns the field of its own number.
 */
package app;
import kotlin.jvm.internal.Intrinsics;
import o.HigherKind;

/**
 * The supertype lists the parameters in order A to V, one per HigherKind level.
 */
public final class Tuple22<A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V> implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, ? extends E>, ? extends F>, ? extends G>, ? extends H>, ? extends I>, ? extends J>, ? extends K>, ? extends L>, ? extends M>, ? extends N>, ? extends O>, ? extends P>, ? extends Q>, ? extends R>, ? extends S>, ? extends T>, ? extends U>, V> {

    /**
     * Each item is final and set only by the constructor, so a tuple never changes which objects
     * it holds, though those objects may themselves change.
     */
    private final A item1;

    private final B item2;

    private final C item3;

    private final D item4;

    private final E item5;

    private final F item6;

    private final G item7;

    private final H item8;

    private final I item9;

    private final J item10;

    private final K item11;

    private final L item12;

    private final M item13;

    private final N item14;

    private final O item15;

    private final P item16;

    private final Q item17;

    private final R item18;

    private final S item19;

    private final T item20;

    /**
     * item21 is the last slot whose hash is multiplied by 31 in hashCode.
     */
    private final U item21;

    /**
     * item22's hash is added last in hashCode, with no further multiplication by 31.
     */
    private final V item22;

    /**
     * Assigns references straight to fields, so a mutable argument stays shared with the caller;
     * there is no null check.
     */
    public Tuple22(final A item1, final B item2, final C item3, final D item4, final E item5, final F item6, final G item7, final H item8, final I item9, final J item10, final K item11, final L item12, final M item13, final N item14, final O item15, final P item16, final Q item17, final R item18, final S item19, final T item20, final U item21, final V item22) {
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.item11 = item11;
        this.item12 = item12;
        this.item13 = item13;
        this.item14 = item14;
        this.item15 = item15;
        this.item16 = item16;
        this.item17 = item17;
        this.item18 = item18;
        this.item19 = item19;
        this.item20 = item20;
        this.item21 = item21;
        this.item22 = item22;
    }

    /**
     * Getter types follow parameter letters: item11 is K, the eleventh letter, and likewise for
     * every slot.
     */
    public final K getItem11() {
        return this.item11;
    }

    /**
     * item14 is N; there is no setter, since every field is final.
     */
    public final N getItem14() {
        return this.item14;
    }

    public final S getItem19() {
        return this.item19;
    }

    public final U getItem21() {
        return this.item21;
    }

    public final B getItem2() {
        return this.item2;
    }

    public final R getItem18() {
        return this.item18;
    }

    public final F getItem6() {
        return this.item6;
    }

    /**
     * Returns item1 as stored, null included; its hash is multiplied by 31 twenty-one times in
     * hashCode.
     */
    public final A getItem1() {
        return this.item1;
    }

    public final M getItem13() {
        return this.item13;
    }

    public final I getItem9() {
        return this.item9;
    }

    public final Q getItem17() {
        return this.item17;
    }

    public final O getItem15() {
        return this.item15;
    }

    public final P getItem16() {
        return this.item16;
    }

    public final G getItem7() {
        return this.item7;
    }

    public final H getItem8() {
        return this.item8;
    }

    /**
     * Two tuples are equal exactly when each of the 22 pairs of items match by areEqual.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference skips all comparisons and falls through to true.
        if (this != o) {
            // Tuple22 is tested as a raw type, so type arguments are not compared, only item
            // values.
            if (o instanceof Tuple22) {
                final Tuple22 tuple22 = (Tuple22)o;
                // areEqual treats two nulls as equal and calls equals otherwise; the && chain
                // stops at the first differing item, so later items are not compared.
                if (!(Intrinsics.areEqual(this.item1, tuple22.item1) && Intrinsics.areEqual(this.item2, tuple22.item2) && Intrinsics.areEqual(this.item3, tuple22.item3) && Intrinsics.areEqual(this.item4, tuple22.item4) && Intrinsics.areEqual(this.item5, tuple22.item5) && Intrinsics.areEqual(this.item6, tuple22.item6) && Intrinsics.areEqual(this.item7, tuple22.item7) && Intrinsics.areEqual(this.item8, tuple22.item8) && Intrinsics.areEqual(this.item9, tuple22.item9) && Intrinsics.areEqual(this.item10, tuple22.item10) && Intrinsics.areEqual(this.item11, tuple22.item11) && Intrinsics.areEqual(this.item12, tuple22.item12) && Intrinsics.areEqual(this.item13, tuple22.item13) && Intrinsics.areEqual(this.item14, tuple22.item14) && Intrinsics.areEqual(this.item15, tuple22.item15) && Intrinsics.areEqual(this.item16, tuple22.item16) && Intrinsics.areEqual(this.item17, tuple22.item17) && Intrinsics.areEqual(this.item18, tuple22.item18) && Intrinsics.areEqual(this.item19, tuple22.item19) && Intrinsics.areEqual(this.item20, tuple22.item20) && Intrinsics.areEqual(this.item21, tuple22.item21) && Intrinsics.areEqual(this.item22, tuple22.item22))) {
                    return false;
                }
            }
            else {
                // Any object that is not a Tuple22, null included, is unequal.
                return false;
            }
        }
        return true;
    }

    public final D getItem4() {
        return this.item4;
    }

    public final E getItem5() {
        return this.item5;
    }

    /**
     * Consistent with equals: tuples with pairwise equal items get the same hash, provided each
     * item's own hashCode agrees with its equals.
     */
    @Override
    public int hashCode() {
        final A item1 = this.item1;
        // hashCode starts at 0 and is replaced only by item22's hash, so a null item22 adds
        // nothing at the end.
        int hashCode = 0;
        int hashCode2;
        // Every null item counts as 0, so a tuple of 22 nulls hashes to 0.
        if (item1 == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = item1.hashCode();
        }
        // Same pattern for each item: read the field once into a local, then take its hash or 0.
        final B item2 = this.item2;
        int hashCode3;
        if (item2 == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = item2.hashCode();
        }
        final C item3 = this.item3;
        int hashCode4;
        if (item3 == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = item3.hashCode();
        }
        final D item4 = this.item4;
        int hashCode5;
        if (item4 == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = item4.hashCode();
        }
        final E item5 = this.item5;
        int hashCode6;
        if (item5 == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = item5.hashCode();
        }
        final F item6 = this.item6;
        int hashCode7;
        if (item6 == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = item6.hashCode();
        }
        final G item7 = this.item7;
        int hashCode8;
        if (item7 == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = item7.hashCode();
        }
        final H item8 = this.item8;
        int hashCode9;
        if (item8 == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = item8.hashCode();
        }
        final I item9 = this.item9;
        int hashCode10;
        if (item9 == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = item9.hashCode();
        }
        final J item10 = this.item10;
        int hashCode11;
        if (item10 == null) {
            hashCode11 = 0;
        }
        else {
            hashCode11 = item10.hashCode();
        }
        final K item11 = this.item11;
        int hashCode12;
        if (item11 == null) {
            hashCode12 = 0;
        }
        else {
            hashCode12 = item11.hashCode();
        }
        final L item12 = this.item12;
        int hashCode13;
        if (item12 == null) {
            hashCode13 = 0;
        }
        else {
            hashCode13 = item12.hashCode();
        }
        final M item13 = this.item13;
        int hashCode14;
        if (item13 == null) {
            hashCode14 = 0;
        }
        else {
            hashCode14 = item13.hashCode();
        }
        final N item14 = this.item14;
        int hashCode15;
        if (item14 == null) {
            hashCode15 = 0;
        }
        else {
            hashCode15 = item14.hashCode();
        }
        final O item15 = this.item15;
        int hashCode16;
        if (item15 == null) {
            hashCode16 = 0;
        }
        else {
            hashCode16 = item15.hashCode();
        }
        final P item16 = this.item16;
        int hashCode17;
        if (item16 == null) {
            hashCode17 = 0;
        }
        else {
            hashCode17 = item16.hashCode();
        }
        final Q item17 = this.item17;
        int hashCode18;
        if (item17 == null) {
            hashCode18 = 0;
        }
        else {
            hashCode18 = item17.hashCode();
        }
        final R item18 = this.item18;
        int hashCode19;
        if (item18 == null) {
            hashCode19 = 0;
        }
        else {
            hashCode19 = item18.hashCode();
        }
        final S item19 = this.item19;
        int hashCode20;
        if (item19 == null) {
            hashCode20 = 0;
        }
        else {
            hashCode20 = item19.hashCode();
        }
        final T item20 = this.item20;
        int hashCode21;
        if (item20 == null) {
            hashCode21 = 0;
        }
        else {
            hashCode21 = item20.hashCode();
        }
        final U item21 = this.item21;
        int hashCode22;
        if (item21 == null) {
            hashCode22 = 0;
        }
        else {
            hashCode22 = item21.hashCode();
        }
        final V item22 = this.item22;
        if (item22 != null) {
            hashCode = item22.hashCode();
        }
        // Horner-style fold with factor 31, wrapping on int overflow: item1 is multiplied by 31
        // twenty-one times and item22 not at all. With only item21 hashing to 5 and all else null,
        // the result is 5 * 31 = 155; with only item22 at 5, it is 5.
        return ((((((((((((((((((((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31 + hashCode11) * 31 + hashCode12) * 31 + hashCode13) * 31 + hashCode14) * 31 + hashCode15) * 31 + hashCode16) * 31 + hashCode17) * 31 + hashCode18) * 31 + hashCode19) * 31 + hashCode20) * 31 + hashCode21) * 31 + hashCode22) * 31 + hashCode;
    }

    /**
     * Returns item20 unchanged; like every getter it neither copies nor checks.
     */
    public final T getItem20() {
        return this.item20;
    }

    public final C getItem3() {
        return this.item3;
    }

    /**
     * item22 has type V, the last parameter and the outermost HigherKind argument.
     */
    public final V getItem22() {
        return this.item22;
    }

    /**
     * Labels are the letters a to v rather than item numbers, so item1 prints as a= and item22 as
     * v=.
     */
    @Override
    public String toString() {
        // One StringBuilder takes each item through String.valueOf, so null items print as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("Tuple22(a=");
        sb.append(this.item1);
        sb.append(", b=");
        sb.append(this.item2);
        sb.append(", c=");
        sb.append(this.item3);
        sb.append(", d=");
        sb.append(this.item4);
        sb.append(", e=");
        sb.append(this.item5);
        sb.append(", f=");
        sb.append(this.item6);
        sb.append(", g=");
        sb.append(this.item7);
        sb.append(", h=");
        sb.append(this.item8);
        sb.append(", i=");
        sb.append(this.item9);
        sb.append(", j=");
        sb.append(this.item10);
        sb.append(", k=");
        sb.append(this.item11);
        sb.append(", l=");
        sb.append(this.item12);
        sb.append(", m=");
        sb.append(this.item13);
        sb.append(", n=");
        sb.append(this.item14);
        sb.append(", o=");
        sb.append(this.item15);
        sb.append(", p=");
        sb.append(this.item16);
        sb.append(", q=");
        sb.append(this.item17);
        sb.append(", r=");
        sb.append(this.item18);
        sb.append(", s=");
        sb.append(this.item19);
        sb.append(", t=");
        sb.append(this.item20);
        sb.append(", u=");
        sb.append(this.item21);
        sb.append(", v=");
        sb.append(this.item22);
        sb.append(")");
        return sb.toString();
    }

    /**
     * item10 is J; its getter and item12's follow toString, out of numeric order.
     */
    public final J getItem10() {
        return this.item10;
    }

    /**
     * item12 is L; as with every getter, a null stored at construction comes back null.
     */
    public final L getItem12() {
        return this.item12;
    }
}
