package o;

import com.google.common.collect.CompactHashMap;
import com.google.common.collect.CompactHashSet;
import com.google.common.collect.CompactLinkedHashMap;
import com.google.common.collect.CompactLinkedHashSet;
import com.google.common.collect.MapMaker;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Factory methods for compact hash-based collections, plus array helpers.
 */
public final class CompactCollections {

  /**
   * The expected size only presizes storage, and the map still grows beyond it.
   */
  public static <K, V> Map<K, V> newHashMapWithExpectedSize(int i) {
    return CompactHashMap.createWithExpectedSize(i);
  }

  /**
   * Keeps insertion order, unlike newHashMapWithExpectedSize.
   */
  public static <K, V> Map<K, V> newLinkedHashMapWithExpectedSize(int expectedSize) {
    return CompactLinkedHashMap.<K, V>createWithExpectedSize(expectedSize);
  }

  public static <E> Set<E> newHashSetWithExpectedSize(int i) {
    return CompactHashSet.createWithExpectedSize(i);
  }

  public static <E> Set<E> newLinkedHashSetWithExpectedSize(int i) {
    return CompactLinkedHashSet.<E>createWithExpectedSize(i);
  }

  public static <K, V> Map<K, V> newHashMap() {
    return CompactHashMap.create();
  }

  public static <E> Set<E> newHashSet() {
    return CompactHashSet.create();
  }

  public static MapMaker configureMapMaker(MapMaker maker) {
    return maker.ah$a();
  }

  /**
   * Copies the given range into an array of the same runtime type as {@code arrayOfType}.
   */
  @SuppressWarnings("unchecked")
  public static <T> T[] copyOfRange(Object[] original, int from, int to, T[] arrayOfType) {
    // The result takes the runtime type of arrayOfType, so an element not assignable to it throws
    // ArrayStoreException. Example: from 1 to 3 yields two elements.
    return Arrays.copyOfRange(original, from, to, (Class<? extends T[]>) arrayOfType.getClass());
  }

  /**
   * Creates an array of the given length with the same component type as {@code reference}.
   */
  static <T> T[] newArray(T[] reference, int length) {
    // Uses the runtime component type, so a String[] passed as Object[] yields a String[]. The
    // contents of reference are not copied.
    Class<?> type = reference.getClass().getComponentType();

    @SuppressWarnings("unchecked")
        T[] result = (T[]) Array.newInstance(type, length);
    return result;
  }
}
