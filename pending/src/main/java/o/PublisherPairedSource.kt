/*
 * Source of value pairs that also exposes the second type's source.
 */
package o

public interface PublisherPairedSource<A, B> : Source<ValuePair<A, out B>>, PairOperations<A, B> {
  public val publisher: Source<B>
}
