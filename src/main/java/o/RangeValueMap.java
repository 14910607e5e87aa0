package o;

import com.google.common.collect.Range;

import java.util.Map;

/**
 * A map keyed by ranges of comparable keys, viewed here as range to value.
 */
public interface RangeValueMap<K extends Comparable, V> {

  /**
   * Returns a view of this as a map from ranges to values.
   */
  Map<Range<K>, V> asMapOfRanges();
}
