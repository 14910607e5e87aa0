package fonts

/**
 * The metadata an app event carries, copied from the publisher's.
 */
class EventMetadata(metadata: Map<String, Any>) {
    val values: Map<String, Any> = HashMap(metadata)
}
