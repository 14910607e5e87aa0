/*
 * Yields ints from first toward last, inclusive, moving by step. The sign of step sets the
 * direction. For (1, 5, 2) the values are 1, 3 and 5.
 */
package o;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends AbstractIntIterator {
	private int nextValue;
	private final int last;
	private final int step;
	private boolean hasMore;

	public IntRangeIterator(int first, int last, int step) {
		this.step = step;
		this.last = last;
		// An empty range parks nextValue at last with hasMore false, so nextInt throws.
		hasMore = (step > 0) ? first <= last : first >= last;
		this.nextValue = hasMore ? first : last;
	}

	@Override
	public boolean hasNext() {
		return hasMore;
	}

	@Override
	public int nextInt() {
		int result = nextValue;
		if (result == last) {
			if (!hasMore) throw new NoSuchElementException();
			hasMore = false;
		} else
			nextValue += step;
		return result;
	}
}
