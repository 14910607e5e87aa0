/*
 * Builds and reads one GraphQL mutation that reports a chat message, using the Apollo runtime. The
 * constructor holds six arguments. The variables object turns them into a value map and an input
 * marshaller. The composeRequestBody overloads combine those variables with QUERY_DOCUMENT or
 * OPERATION_ID to build the request. On the way back, the parse overloads end in
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * ReportMessage.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import java.io.IOException

/**
 * reason and userComments default to Input.absent(), so callers can leave them out. The other four
 * arguments are always sent.
 */
data class ReportMessageMutation(
  val publisherId: Int,
  val reasonId: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional inputs are only sent when they were explicitly defined.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["publisherId"] = publisherId
      result["reasonId"] = reasonId
      // A defined Input whose value is null still adds the key with a null value. That is
      // different from an absent Input, which adds no key at all.
      if (reason.defined) {
        result["reason"] = reason.value
      }
      if (userComments.defined) {
        result["userComments"] = userComments.value
      }
      result["channelUrl"] = channelUrl
      result["messageId"] = messageId
      return result
    }

    // Writes the same six fields, under the same names and with the same defined checks, as
    // valueMap. The two must stay in step or the request body and the variable map will disagree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("publisherId", publisherId)
        writer.writeInt("reasonId", reasonId)
        if (reason.defined) {
          writer.writeString("reason", reason.value as String?)
        }
        if (userComments.defined) {
          writer.writeString("userComments", userComments.value as String?)
        }
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("messageId", messageId)
      }
    }
  }

  /**
   * A fixed hash that identifies QUERY_DOCUMENT. It is used when a request body is composed with
   * autoPersistQueries set.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type here, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and hands off to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val reportMessage: ReportMessage
  ) : Operation.Data {
    // The nested reportMessage is written under RESPONSE_FIELDS[0], the same field that invoke
    // reads.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], reportMessage.marshaller())
    }

    companion object {
      /**
       * The single reportMessage field passes each of its six arguments as a reference to the
       * operation variable of the same name. Its optional flag is false.
       */
      private val RESPONSE_FIELDS = arrayOf(
	  ResponseField.forObject("reportMessage", "reportMessage", mapOf(
	      "publisherId" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "publisherId"
	      ),
	      "reasonId" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "reasonId"
	      ),
	      "reason" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "reason"
	      ),
	      "userComments" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "userComments"
	      ),
	      "channelUrl" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "channelUrl"
	      ),
	      "messageId" to mapOf<String, Any>(
	          "kind" to "Variable",
	          "variableName" to "messageId"
	      )
	  ), false, null)
      )

      /**
       * The field is declared non-optional, so a null reportMessage in the response throws here
       * instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
	      reader.readObject<ReportMessage>(RESPONSE_FIELDS[0]) { reader ->
	        ReportMessage.invoke(reader)
	      }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
	Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "Result" when the object is built in code. When read from a response,
   * it takes whatever the server sends.
   */
  data class ReportMessage(
    val __typename: String = "Result",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], message)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	  ResponseField.forString("__typename", "__typename", null, false, null),
	  ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * Reads run in RESPONSE_FIELDS order. __typename must be present because of the !!. message
       * may be null, matching its optional flag of true.
       */
      operator fun invoke(reader: ResponseReader): ReportMessage = ReportMessage(
	      reader.readString(RESPONSE_FIELDS[0])!!,
	      reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<ReportMessage> = ResponseFieldMapper {
            responseReader ->
	ReportMessage.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

    /**
     * In the raw string, ${'$'} emits a literal $. trimMargin strips the leading | margins, and
     * minify then compacts the text. reason and userComments are nullable String types, which
     * lines up with their Input wrappers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation ReportMessageMutation(${'$'}publisherId: Int!, ${'$'}reasonId: Int!, ${'$'}reason: String, ${'$'}userComments: String, ${'$'}channelUrl: String!, ${'$'}messageId: String!) {
        |  reportMessage(publisherId:${'$'}publisherId, reasonId:${'$'}reasonId, reason:${'$'}reason, userComments:${'$'}userComments, channelUrl:${'$'}channelUrl, messageId:${'$'}messageId) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin())

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessageMutation"
    }
  }
}
