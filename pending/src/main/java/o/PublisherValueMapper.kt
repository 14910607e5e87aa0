/*
 * Ignores its input and returns the owner's publisher converted by toPublisher.
 */
package o

class PublisherValueMapper(private val owner: PublisherPairedSource<*, *>) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? = owner.publisher.toPublisher()
}
