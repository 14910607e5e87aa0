package o

class PublisherValueMapper(private val owner: PairedSource<*, *>) : (Any?) -> Any? {
  /**
   * Ignores input; converts the publisher again on every call.
   */
  override fun invoke(input: Any?): Any? = owner.publisher.toPublisher()
}
