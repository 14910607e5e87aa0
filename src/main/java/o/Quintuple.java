/*
 * Immutable holder of five values of independent types, typed as a nested HigherKind. The getters
 * and component1 to component5 return the same fields. equals compares all five positions with
 * null-aware checks, and hashCode folds them with a factor of 31. toString renders them through
 * describe.
 */
package o;
import o.HigherKind;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a quintuple of values.
 */
public final class Quintuple<A, B, C, D, E>
        implements HigherKind<HigherKind<? extends HigherKind<? extends HigherKind<? extends HigherKind<? extends Object, ? extends A>, ? extends B>, ? extends C>, ? extends D>, E> {

    /**
     * Any of the five fields may be null, and equals and hashCode both allow for that.
     */
    private final A first;
    private final B second;
    private final C third;
    private final D fourth;
    private final E fifth;

    /**
     * Creates a new quintuple.
     */
    public Quintuple(A first, B second, C third, D fourth, E fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Returns first value.
     */
    public final A getFirst() {
        return first;
    }

    /**
     * Returns second value.
     */
    public final B getSecond() {
        return second;
    }

    /**
     * Returns third value.
     */
    public final C getThird() {
        return third;
    }

    /**
     * Returns fourth value.
     */
    public final D getFourth() {
        return fourth;
    }

    /**
     * Returns fifth value.
     */
    public final E getFifth() {
        return fifth;
    }

    /**
     * Returns first value.
     */
    public final A component1() {
        return first;
    }

    /**
     * Returns second value.
     */
    public final B component2() {
        return second;
    }

    /**
     * Returns third value.
     */
    public final C component3() {
        return third;
    }

    /**
     * Returns fourth value.
     */
    public final D component4() {
        return fourth;
    }

    /**
     * Returns fifth value.
     */
    public final E component5() {
        return fifth;
    }

    /**
     * Converts this tuple to a string. First, it converts each element of the tuple to a string
     * using specified transformation functions, then joins the string representations
     * with ", " separator enclosing all this between '(' and ')' brackets.
     */
    public final String describe(ShowFunction<? super A> showTA, ShowFunction<? super B> showTB,
                                 ShowFunction<? super C> showTC , ShowFunction<? super D> showTD
            , ShowFunction<? super E> showTE) {
        // Each show function is applied to its matching field, so the parts stay in order from
        // first to fifth.
        String[] parts = new String[]{showTA.show(first), showTB.show(second)
                , showTC.show(third), showTD.show(fourth), showTE.show(fifth)};
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        // The parts are joined with ", ", with no prefix, no postfix and a limit of -1, meaning no
        // truncation. For example, show results "1" to "5" give "(1, 2, 3, 4, 5)".
        sb.append(kotlin.collections.CollectionsKt.joinToString((Iterable<String>) kotlin.collections.ArraysKt.asList(parts), (CharSequence)", ", "", "", -1, "...", null));
        sb.append(")");
        return sb.toString();
    }

    public String toString() {
        // Every position uses the generic ofAny show function.
        return describe(ShowFunction.Companion.ofAny(), ShowFunction.Companion.ofAny(),
                ShowFunction.Companion.ofAny(), ShowFunction.Companion.ofAny(),
                ShowFunction.Companion.ofAny());
    }

    public boolean equals(Object other) {
        if (this != other) {
            // Objects that are not a Quintuple never match. Otherwise every pair of fields must be
            // equal, and two nulls count as equal.
            return other instanceof Quintuple && Intrinsics.areEqual(this.first, ((Quintuple) other).first)
                    && Intrinsics.areEqual(this.second, ((Quintuple) other).second) &&
                    Intrinsics.areEqual(this.third, ((Quintuple) other).third) &&
                    Intrinsics.areEqual(this.fourth, ((Quintuple) other).fourth)
                    && Intrinsics.areEqual(this.fifth, ((Quintuple) other).fifth);
        } else {
            return true;
        }
    }

    public int hashCode() {
        // A null field contributes 0 to the hash.
        int result = this.first != null ? this.first.hashCode() : 0;
        // This is the usual 31-multiplier fold, ((((a*31+b)*31+c)*31+d)*31+e), with int overflow
        // wrapping. For example, if all five hashes are 1, the steps give 32, 992, 993, 30783,
        // 30784, 954304 and finally 954305.
        int result2 = ((result * 31) + (this.second != null ? this.second.hashCode() : 0)) * 31;
        int result3 = this.third != null ? this.third.hashCode() : 0;
        int result4 = ((result2 + result3) * 31) + (this.fourth != null ? this.fourth.hashCode() : 0);
        return result4 * 31 + (this.fifth != null ? this.fifth.hashCode() : 0);
    }
}
