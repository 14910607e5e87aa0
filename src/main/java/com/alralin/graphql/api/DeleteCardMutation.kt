/*
 * Sends a GraphQL mutation that deletes a stored card using six string arguments, and reads back a
 * typename and a message. The constructor values feed both the variables map and the input
 * marshaller, which OperationRequestBodyComposer uses with the minified query document to build
 * the request body. On the response side, parse hands the body to SimpleOperationResponseParser,
 * which calls responseFieldMapper to build Data, and Data then reads the nested DeleteCard object.
 * Each nested class reads and writes through the same RESPONSE_FIELDS array, so parsing and
 * marshalling share one field list.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.apollographql.apollo.api.ScalarTypeAdapters as onSaveInstanceState
import okio.ByteString

data class DeleteCardMutation(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val token: String,
  val base64Request: String,
  val checksum: String
) : Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, onRequestPermissionsResult.Variables> {
  @Transient
  private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
    // A new map is built on each call, keyed by the query's variable names, so token is stored
    // under "token" even though the mutation argument is cardToken.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also { map ->
      map["merchantKey"] = merchantKey
      map["accountKey"] = accountKey
      map["customerId"] = customerId
      map["token"] = token
      map["base64Request"] = base64Request
      map["checksum"] = checksum
    }

    // Writes the operation variables as string inputs.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      // The names written here must match the $ variable names declared in QUERY_DOCUMENT; they
      // link values to variables by name, not by order.
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        writer.writeString("token", token)
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): onRequestPermissionsResult.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this with a reader positioned at the top-level data object, and
   * Data.invoke does the actual field reads.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  // Parses a response body for this operation.
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: onSaveInstanceState): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: onSaveInstanceState): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next fall back to onSaveInstanceState.DEFAULT; every field here is a
   * String, so no custom scalar adapter is needed.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, onSaveInstanceState.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, onSaveInstanceState.DEFAULT)

  // Builds the request body without persisted queries and with the query document.
  override fun composeRequestBody(scalarTypeAdapters: onSaveInstanceState): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, onSaveInstanceState.DEFAULT)

  /**
   * Passes both flags through unchanged, so a caller can request a different body shape, for
   * example setting autoPersistQueries or omitting the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: onSaveInstanceState
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returned unchanged because this mutation uses Data as both its data type and its wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    /**
     * Returned by operationId() and handed to the body composer along with the query.
     */
    const val OPERATION_ID: String =
        "ccd93277b494fd2e24ceac15139797d074eadf4007b36890f5421fff8bb9a17d"

    /**
     * trimMargin removes everything up to each leading |, and each ${'$'} yields a literal $ for a
     * GraphQL variable; minify then compacts the whitespace. Because version is fixed to V2 in the
     * text, it is not one of the variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation DeleteCard(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}token: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  deleteCard(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, cardToken: ${'$'}token, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, version: V2) {
        |    __typename
        |    message
        |  }
        |}
        """.trimMargin())

    /**
     * Matches the operation name DeleteCard declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteCard"
    }
  }

  data class Data(
    val deleteCard: DeleteCard
  ) : onRequestPermissionsResult.Data {
    /**
     * Writes deleteCard as a nested object and delegates its fields to DeleteCard's own
     * marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], deleteCard.marshaller())
      }
    }

    companion object {
      // The deleteCard field, with its arguments bound to the operation variables.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "deleteCard",
              "deleteCard",
              mapOf<String, Any>(
                  "merchantKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),
                  "accountKey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),
                  "customerId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "customerId"
                  ),
                  "cardToken" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "token"
                  ),
                  "base64Request" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),
                  "checksum" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  ),
                  "version" to "V2"
              ),
              false,
              null
          )
      )

      /**
       * The field is declared non-optional (false above), and the !! makes a null deleteCard throw
       * NullPointerException instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val deleteCard = reader.readObject<DeleteCard>(RESPONSE_FIELDS[0]) { reader ->
          DeleteCard(reader)
        }!!
        return Data(
            deleteCard = deleteCard
        )
      }
    }
  }

  data class DeleteCard(
    val __typename: String,
    val message: String
  ) {
    /**
     * Indexes follow RESPONSE_FIELDS: 0 is __typename and 1 is message, so reordering that array
     * changes which value goes to which field.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
      }
    }

    companion object {
      /**
       * Both fields are non-optional strings with no arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
      )

      /**
       * Each readString result is forced with !!, so a null __typename or message throws instead
       * of building a DeleteCard.
       */
      operator fun invoke(reader: ResponseReader): DeleteCard = DeleteCard(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }
  }
}
