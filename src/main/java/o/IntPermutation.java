/*
 * Keeps a random ordering of the integers 0 to size-1 and walks it by value. RandomIntPermutation
 * stores the order in one array and each value's index in an inverse array, so next and previous
 * are constant-time lookups. insertRandom, removeRange and clear build new instances and renumber
 * values so they stay contiguous. Each new instance's Random is seeded from the current one.
 */
package o;

import java.util.Arrays;
import java.util.Random;

public interface IntPermutation {
    IntPermutation clear();

    int first();

    int last();

    int next(int element);

    int previous(int element);

    int size();

    IntPermutation insertRandom(int insertIndex, int insertCount);

    IntPermutation removeRange(int removeFromIndex, int removeToIndex);

    class RandomIntPermutation implements IntPermutation {
        private final int[] elements;
        private final int[] positions;
        private final Random random;

        public RandomIntPermutation(int length) {
            this(length, new Random());
        }

        private RandomIntPermutation(int length, Random random) {
            this(shuffled(length, random), random);
        }

        /**
         * elements must hold each of 0 to length-1 exactly once; an out-of-range value throws
         * here, and a duplicate leaves positions inconsistent.
         */
        private RandomIntPermutation(int[] elements, Random random) {
            this.positions = new int[elements.length];
            this.elements = elements;
            this.random = random;
            // Inverse mapping: element value -> its index in the order
            for (int i = 0; i < elements.length; i++) {
                this.positions[elements[i]] = i;
            }
        }

        @Override
        public int size() {
            return this.elements.length;
        }

        @Override
        public int next(int element) {
            // element must lie in 0 to size-1; -1 marks the end of the order, as in previous,
            // first and last.
            int index = this.positions[element] + 1;
            int[] elements = this.elements;
            return index < elements.length ? elements[index] : -1;
        }

        @Override
        public int previous(int element) {
            int index = this.positions[element] - 1;
            return index >= 0 ? this.elements[index] : -1;
        }

        @Override
        public int last() {
            return this.elements.length > 0 ? this.elements[this.elements.length - 1] : -1;
        }

        @Override
        public int first() {
            return this.elements.length > 0 ? this.elements[0] : -1;
        }

        @Override
        public IntPermutation insertRandom(int insertIndex, int insertCount) {
            int[] insertPositions = new int[insertCount];
            int[] insertedElements = new int[insertCount];
            for (int i = 0; i < insertCount; i++) {
                // Slots range over 0 to length inclusive and may repeat, so several new values can
                // land together or after the last element.
                insertPositions[i] = this.random.nextInt(this.elements.length + 1);
                Random random = this.random;
                // Inside-out shuffle of the new values insertIndex to insertIndex+insertCount-1,
                // the same as shuffled.
                int nextInt = random.nextInt(i + 1);
                insertedElements[i] = insertedElements[nextInt];
                insertedElements[nextInt] = insertIndex + i;
            }
            Arrays.sort(insertPositions);
            int[] result = new int[(this.elements.length + insertCount)];
            int inserted = 0;
            int source = 0;
            for (int i = 0; i < result.length; i++) {
                if (inserted >= insertCount || source != insertPositions[inserted]) {
                    int element = this.elements[source];
                    result[i] = element;
                    // Existing values at or above insertIndex move up to free the new range;
                    // [2,0,1] with insertIndex 1, count 1 and slot 1 gives [3,1,0,2].
                    if (element >= insertIndex) {
                        result[i] = result[i] + insertCount;
                    }
                    source++;
                } else {
                    result[i] = insertedElements[inserted];
                    inserted++;
                }
            }
            return new RandomIntPermutation(result, new Random(this.random.nextLong()));
        }

        @Override
        public IntPermutation removeRange(int removeFromIndex, int removeToIndex) {
            // Assumes 0 <= from <= to <= size, so exactly to-from values are dropped; [3,1,0,2]
            // with range 1 to 2 gives [2,0,1].
            int[] result = new int[(this.elements.length - (removeToIndex - removeFromIndex))];
            int removed = 0;
            int element = 0;
            for (int i = 0; i < this.elements.length; i++) {
                element = this.elements[i];
                if (element < removeFromIndex || element >= removeToIndex) {
                    if (element >= removeFromIndex) {
                        // Values above the range shift down to close the gap.
                        element -= removeToIndex - removeFromIndex;
                    }
                    result[i - removed] = element;
                } else {
                    removed++;
                }
            }
            return new RandomIntPermutation(result, new Random(this.random.nextLong()));
        }

        @Override
        public IntPermutation clear() {
            return new RandomIntPermutation(0, new Random(this.random.nextLong()));
        }

        /**
         * Inside-out Fisher-Yates shuffle: each i goes into a random slot 0..i, and the value it
         * displaces moves to i, giving a uniform permutation.
         */
        private static int[] shuffled(int length, Random random) {
            int[] result = new int[length];
            for (int i = 0; i < length; i++) {
                int nextInt = random.nextInt(i + 1);
                result[i] = result[nextInt];
                result[nextInt] = i;
            }
            return result;
        }
    }
}
