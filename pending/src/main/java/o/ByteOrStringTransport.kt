package o

/**
 * A client identifier backed by either bytes or a string.
 */
public open class ByteOrStringTransport : EncodedString, ClientIdentifier {

  /**
   * Both constructors are private, so instances come only from the validating factories or the
   * shared empty instance.
   */
  private constructor(bytes: ByteArray) : super(bytes)

  private constructor(string: String) : super(string)

  public companion object {
    /** A client identifier with 0 bytes. */
    @JvmField
    public val instance: ByteOrStringTransport = ByteOrStringTransport(ByteArray(0))

    /**
     * Creates a client identifier from a string.
     *
     * @return the client identifier.
     */
    @JvmStatic
    public fun fromString(clientIdentifierString: String): ByteOrStringTransport {

        // The string is checked for null, length and well-formedness before construction; this
        // path has no null return.
        Checks.notNull(clientIdentifierString, "Client identifier")
        EncodedString.checkLength(clientIdentifierString, "Client identifier")
        EncodedString.checkWellFormed(clientIdentifierString, "Client identifier")

        return ByteOrStringTransport(clientIdentifierString)
    }

    /**
     * Creates a client identifier from a byte array.
     *
     * @param clientIdentifierBytes the byte array of the string.
     * @return the client identifier, or `null` if the bytes are not valid.
     */
    @JvmStatic
    public fun fromBytes(clientIdentifierBytes: ByteArray): ByteOrStringTransport? {
      // The range check runs before the character scan; failing either returns null rather than
      // throwing.
      if (!BinaryData.isInRange(clientIdentifierBytes)) {
        return null
      }
      if (EncodedString.containsForbiddenCharacters(clientIdentifierBytes)) {
        return null
      }
      return ByteOrStringTransport(clientIdentifierBytes)
    }

    /**
     * Creates a client identifier from an [InputBuffer].
     *
     * @param clientIdentifierState the client identifier buffer.
     * @return the client identifier, or `null` if the buffer does not contain a client identifier.
     */
    @JvmStatic
    public fun fromState(clientIdentifierState: InputBuffer): ByteOrStringTransport? {
      // A buffer that decodes to null short-circuits to null; decoded bytes then pass the same
      // checks as fromBytes.
      val clientIdentifierBytes = BinaryData.decode(clientIdentifierState) ?: return null
      return fromBytes(clientIdentifierBytes)
    }
  }
}
