/*
 * Groups static helpers for null checks, null-tolerant equality, positivity checks and three-way
 * comparison of ints and longs. The nested EqualityChecker exposes equal as an RxJava BiPredicate,
 * and the static initializer creates one instance and discards it.
 */
package o;

public abstract class Preconditions {
    static {
        new EqualityChecker();
    }

    public static Object requireNonNull(Object t, String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }

    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static int checkPositive(int i, String str) {
        if (i <= 0) {
            // Example: checkPositive(0, "count") throws with the message "count > 0 required but
            // it was 0".
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
        return i;
    }

    static final class EqualityChecker implements io.reactivex.functions.BiPredicate<Object, Object> {
        @Override // BiPredicate
        public boolean test(Object obj, Object obj2) {
            return Preconditions.equal(obj, obj2);
        }
    }

    public static int compare(int i, int i2) {
        return i < i2 ? -1 : i > i2 ? 1 : 0;
    }

    public static int compare(long j, long j2) {
        return j < j2 ? -1 : j > j2 ? 1 : 0;
    }
}
