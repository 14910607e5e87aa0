/*
 * Wraps one GraphQL mutation that accepts a chat message request, given a channel URL and a GUID,
 * for the Apollo runtime. The two constructor strings become the operation variables. Request
 * bodies are built from this object, the minified query document and the operation ID. Responses
 * pass through SimpleOperationResponseParser, which uses Data.Mapper to read the single nullable
 * Boolean result. The parse and composeRequestBody overloads without an adapter argument use
 * ScalarTypeAdapters.DEFAULT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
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
import okio.ByteString

data class AcceptMessageRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data, Operation.Variables>
    {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      put("channelUrl", channelUrl)
      put("guid", guid)
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same two keys as valueMap. The keys must match the $channelUrl and $guid names
      // declared in QUERY_DOCUMENT, or the server gets unbound variables.
      return InputFieldMarshaller { writer ->
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("guid", guid)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query
   * text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the response data and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val acceptMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
    }

    companion object {
      /**
       * The server argument userGuid is bound to the variable named guid, so the two names differ
       * here by design of the query. The true flag marks the field optional, and null means no
       * conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("acceptMessageRequestV2", "acceptMessageRequestV2", mapOf(
            "channelUrl" to mapOf(
          "kind" to "Variable",
          "variableName" to "channelUrl"
        ), "userGuid" to mapOf(
            "kind" to "Variable",
            "variableName" to "guid"
        )), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The field is nullable, so a null result yields Data(null) rather than an error.
        val acceptMessageRequestV2 = readBoolean(RESPONSE_FIELDS[0])
        Data(acceptMessageRequestV2)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * The operation ID is sent with composed bodies and must stay paired with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String = "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string. minify drops the newlines and
     * indentation before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation AcceptMessageRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {\n" +
        "  acceptMessageRequestV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid)\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AcceptMessageRequest"
    }
  }
}
