/*
 * Entry-set collection over a DelegatingCollection. contains and remove return false for any
 * argument that is not a Map.Entry. contains defers to the subclass's matches, and remove falls
 * through to the delegate.
 */
package o;

import java.util.Map;

public abstract class EntrySet<E extends Map.Entry<? extends K,? extends V>, K, V>
    extends DelegatingCollection<E>
{
  @Override
  public final boolean contains
    (final Object element)
  {
    return (element instanceof Map.Entry)
      && containsEntry((E) element);
  }
  @Override
  public final boolean remove
    (final Object element)
  {
    return (element instanceof Map.Entry)
      && removeEntry((Map.Entry<?,?>) element);
  }

  public boolean removeEntry
    (final Map.Entry<?,?> element)
  {
    return super.remove(element);
  }

  /**
   * A null entry throws NullPointerException instead of reaching matches.
   */
  public final boolean containsEntry(E element)
  {
    {
      final Object i_nonNull = element;
      if (i_nonNull == null)
        throw new NullPointerException("element");
    }
    return (matches(element));
  }

  public abstract boolean matches
    (Map.Entry<? extends K,? extends V> element);
}
