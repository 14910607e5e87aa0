/*
 * Read-only int sequence, with a Builder that chooses the representation by count: a shared empty
 * instance, a singleton, or an array-backed array. The builder keeps the first value inline and
 * allocates a backing array only when a second value arrives.
 */
package o;

import java.util.Arrays;

public interface ImmutableIntArray {
    int get(int i);

    int size();

    class Builder {
        private int first;
        private int count;
        private int[] extra;

        Builder(byte b) {
            this();
        }

        private Builder() {}

        public Builder add(int i) {
            if (count == 0) {
                first = i;
                count++;
            } else {
                if (extra == null) {
                    extra = new int[4];
                } else if (count == extra.length) {
                    extra = Arrays.copyOf(extra, grow(extra.length));
                }
                // Once the array exists, the inline first value moves into slot 0. For example,
                // add(5) then add(7) gives extra = [5, 7, 0, 0] with count 2.
                if (count == 1) {
                    extra[0] = first;
                }
                extra[count++] = i;
            }
            return this;
        }

        public ImmutableIntArray build() {
            if (count == 0) {
                return EmptyIntArray.INSTANCE;
            }
            if (count == 1) {
                return new SingletonIntArray(first);
            }
            // A backing array that is exactly full is handed over directly. Otherwise a trimmed
            // copy is made.
            if (extra.length == count) {
                return new RegularIntArray(extra);
            }
            return new RegularIntArray(Arrays.copyOfRange(extra, 0, count));
        }

        private static int grow(int i) {
            // The array grows by half its length each time: 4, then 6, then 9.
            return i + (i >> 1);
        }
    }
}
