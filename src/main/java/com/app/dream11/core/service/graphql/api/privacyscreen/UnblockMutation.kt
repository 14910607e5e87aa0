/*
 * Defines an Apollo GraphQL mutation that sends one integer, secondUserId, and turns the server's
 * unblock result into typed objects. Outgoing, variables() supplies the value map and input
 * marshaller, and the composeRequestBody overloads hand the operation to
 * OperationRequestBodyComposer. Incoming, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data in turn
 * reads Unblock. Each nested type keeps a private RESPONSE_FIELDS array that is addressed by
 * index, so its marshaller and its invoke must use the same positions.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

public data class UnblockMutation(
    public val secondUserId: Int
) : Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
  /**
   * Marked transient so the JVM field is excluded from Java serialization; the object captures
   * secondUserId from the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and marshaller both use the key "secondUserId", which must match the $secondUserId
    // variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["secondUserId"] = secondUserId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("secondUserId", secondUserId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to Data.invoke, which the parser calls with a reader over the response's data
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The operation's data type and wrapped type are both Data, so the input, including null, is
   * returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString form copies the bytes into an okio Buffer and reuses the BufferedSource
   * overload. Overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Default body uses autoPersistQueries = false and withQueryDocument = true, so the full
   * minified document is included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  public data class Data(
    public val unblock: Unblock?
  ) : Operation.Data {
    /**
     * When unblock is null, null is passed to writeObject for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
    }

    override fun toString(): String = "Data(unblock=$unblock)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      return unblock == other.unblock
    }

    override fun hashCode(): Int {
      return unblock?.hashCode() ?: 0
    }

    public companion object {
      /**
       * The argument is passed as a variable reference to secondUserId rather than as a literal
       * value. The true flag marks the field optional, matching the nullable unblock property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("unblock", "unblock", mapOf<String, Any>(
          "secondUserId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "secondUserId"
          )
        ), true, null))

      /**
       * A null unblock in the response yields Data(unblock = null) rather than an error.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          unblock = readObject<Unblock>(RESPONSE_FIELDS[0]) { reader ->
            Unblock(reader)
          }
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * The "GeneralResponse" default only applies to direct construction, because invoke always
   * passes the value read from the response.
   */
  public data class Unblock(
    public val __typename: String = "GeneralResponse",
    public val message: String,
    public val status: MyConnectionStatus
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
      // status is written as its rawValue string, the same form that invoke reads back.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    override fun toString(): String = "Unblock(__typename=$__typename, message=$message, status=$status)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Unblock) {
        return false
      }
      if (__typename != other.__typename) {
        return false
      }
      if (message != other.message) {
        return false
      }
      if (status != other.status) {
        return false
      }
      return true
    }

    /**
     * Combines the three fields in declaration order with the usual 31 multiplier, so objects that
     * are equal under equals hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + message.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * All three fields are declared non-optional, and the !! makes a missing value throw
       * NullPointerException instead of producing a partial object. The status string is mapped
       * through MyConnectionStatus.safeValueOf.
       */
      public operator fun invoke(reader: ResponseReader): Unblock = reader.run {
        Unblock(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          message = readString(RESPONSE_FIELDS[1])!!,
          status = MyConnectionStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }

      public fun Mapper(): ResponseFieldMapper<Unblock> = ResponseFieldMapper {
        Unblock(it)
      }
    }
  }

  public companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    public const val OPERATION_ID: String =
        "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

    /**
     * Minified once, when the companion is initialized. The ${'$'} template emits the literal
     * dollar sign that GraphQL variable syntax requires.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation UnblockMutation(${'$'}secondUserId: Int!) {
      |  unblock(secondUserId: ${'$'}secondUserId) {
      |    __typename
      |    message
      |    status
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returns "UnblockMutation", the same name used in the mutation header of QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockMutation"
    }
  }
}
