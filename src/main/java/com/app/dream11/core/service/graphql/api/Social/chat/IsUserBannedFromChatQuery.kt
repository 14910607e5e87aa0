/*
 * Wraps one GraphQL query, for the Apollo client, that asks whether a given user is banned from
 * chat. The single Int variable is exposed both as a name-to-value map and through a marshaller
 * that writes it into the request. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data in turn reads the nested IsUserBannedFromChat
 * object. Each result type pairs a reader (invoke) with a marshaller that writes the same fields
 * in the same order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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

public data class IsUserBannedFromChatQuery(
  public val userId: Int
) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data, Operation.Variables> {
  /**
   * Transient keeps JVM serialization from writing this anonymous object; because it is not a
   * constructor parameter, data-class equals and hashCode depend on userId alone.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("userId", userId)
    }

    // Writes userId as a non-null Int, matching the Int! declared for the variable in
    // QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("userId", userId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload, so
   * every parse overload ends in the same parser call.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * By the parameter order of the three-argument overload, false turns auto-persisted queries off
   * and true includes the full query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, 
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?) = data

  public companion object {
    public const val OPERATION_ID: String =
        "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"

    /**
     * In the raw string, ${'$'} yields a literal dollar sign so $userId reaches the GraphQL text
     * instead of becoming a Kotlin template; trimMargin strips everything up to each | before
     * minifying.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query IsUserBannedFromChat(${'$'}userId: Int!) {
        |  isUserBannedFromChat(userId: ${'$'}userId) {
        |    __typename
        |    status
        |    muteEndDate
        |  }
        |}
        """.trimMargin())

    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "IsUserBannedFromChat"
    }
  }

  public data class Data(
    public val isUserBannedFromChat: IsUserBannedFromChat
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], isUserBannedFromChat.marshaller())
    }

    public companion object {
      /**
       * The argument map binds the field's userId argument to the operation variable of the same
       * name; false marks the object as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("isUserBannedFromChat", "isUserBannedFromChat", mapOf<String, Any>(
            "userId" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "userId"
         )), false, null)
      )

      public operator fun invoke(reader: ResponseReader): Data =
          reader.run {
        // The !! throws NullPointerException when the object is absent, which enforces the
        // non-null field declared above.
        val isUserBannedFromChat = readObject<IsUserBannedFromChat>(RESPONSE_FIELDS[0]) { reader ->
              IsUserBannedFromChat(reader)
            }!!
        Data(isUserBannedFromChat = isUserBannedFromChat)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
    }
  }

  /**
   * The "Response" default for __typename applies only to direct construction; invoke always
   * passes the value read from the response.
   */
  public data class IsUserBannedFromChat(
    public val __typename: String = "Response",
    public val status: Boolean,
    public val muteEndDate: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], muteEndDate)
    }

    public companion object {
      /**
       * invoke and marshaller both address fields by index 0 to 2, so reordering this array
       * changes both. Only muteEndDate is flagged nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("status", "status", null, false, null),
        ResponseField.forString("muteEndDate", "muteEndDate", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): IsUserBannedFromChat =
          reader.run {
        // __typename and status throw if missing; muteEndDate stays null when the server sends
        // null or omits it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val status = readBoolean(RESPONSE_FIELDS[1])!!
        val muteEndDate = readString(RESPONSE_FIELDS[2])
        IsUserBannedFromChat(__typename = __typename, status = status, muteEndDate = muteEndDate)
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface for callers that need a mapper object
       * rather than the operator.
       */
      public fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
    }
  }
}
