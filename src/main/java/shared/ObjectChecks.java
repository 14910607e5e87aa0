/*
 * Static helpers for null-safe equality, three-way comparison of ints and longs, and argument
 * checks. The checks throw on non-positive or null values and otherwise return the argument so
 * calls can be chained. The nested predicate exposes the same equality as an RxJava BiPredicate.
 */
package shared;

import io.reactivex.functions.BiPredicate;

public final class ObjectChecks
{
    static
    {
        new EqualsPredicate();
    }

    public static boolean areEqual(Object first, Object second)
    {
        // Reference equality is checked first, so two nulls are equal. A null first argument with
        // a non-null second yields false without calling equals.
        return first == second || first != null && first.equals(second);
    }

    public static int compareInts(int x, int y)
    {
        if(x < y)
            return -1;
        // This is reached only when x >= y, so x <= y here means the values are equal.
        return x <= y ? 0 : 1;
    }

    public static int compareLongs(long x, long y)
    {
        if(x < y)
            return -1;
        return x <= y ? 0 : 1;
    }

    public static int requirePositive(int value, String name)
    {
        // Zero is rejected too, giving a message such as "count > 0 required but it was 0".
        if(value <= 0)
            throw new IllegalArgumentException((new StringBuilder()).append(name).append(" > 0 required but it was ").append(value).toString());
        else
            return value;
    }

    public static long requirePositiveLong(long value, String name)
    {
        if(value <= 0L)
            throw new IllegalArgumentException((new StringBuilder()).append(name).append(" > 0 required but it was ").append(value).toString());
        else
            return value;
    }

    public static <T> T requireNonNull(T object, String message)
    {
        if(object == null)
        {
            throw new NullPointerException(message);
        } else
        {
            return object;
        }
    }

    static final class EqualsPredicate
        implements BiPredicate<Object, Object>
    {
        @Override
        public boolean test(Object first, Object second)
        {
            return ObjectChecks.areEqual(first, second);
        }

    }

}
