/*
 * Defines one GraphQL mutation that asks the server to send a wallet OTP. It carries seven values:
 * one is a Customer input object, one is a Wallet enum, and the rest are strings. Apollo reads
 * them from the private variables object to build the request body. The response is parsed from
 * the source or bytes into Data and then into WalletOtpSend, using the reader entry points in each
 * companion. The result holds status and validateToken. The query text, the argument map in Data's
 * response field and both marshallers must name the same variables, or the request and the parsed
 * result will not match.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.ByteString
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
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
import com.apollographql.apollo.api.internal.InputFieldMarshaller as ValueWriter

data class WalletSendOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val deviceId: String,
  val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * Excluded from Java serialization, and, because it is not a constructor property, also left out
   * of the data class's equals, hashCode and copy. The object reads the mutation's current
   * property values each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives the raw values keyed by GraphQL variable name. The customer object and the walletName
    // enum appear as they are, not converted to strings.
    override fun valueMap(): Map<String, Any> = mapOf(
        "merchantKey" to merchantKey,
        "accountKey" to accountKey,
        "customer" to customer,
        "base64Request" to base64Request,
        "checksum" to checksum,
        "deviceId" to deviceId,
        "walletName" to walletName
    )

    override fun marshaller(): ValueWriter = object : ValueWriter {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // Customer is written as a nested input object through its own marshaller rather than as a
        // scalar.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
        writer.writeString("deviceId", deviceId)
        // The enum is sent as its rawValue string, so that value must match the server's Wallet
        // enum spelling.
        writer.writeString("walletName", walletName.rawValue)
      }
    }
  }

  /**
   * Parses the JSON body, using this operation's responseFieldMapper so that the data field is
   * built through Data's reader entry point.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so they can be read through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document (sendQueryDocument true) with persisted-query mode off
   * (persistQuery false). The no-argument overload does the same with default scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    persistQuery: Boolean,
    sendQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, persistQuery, sendQueryDocument, scalarTypeAdapters)

  data class Data(val walletOtpSend: WalletOtpSend) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The index must point at the walletOtpSend entry, which is the only element of
      // RESPONSE_FIELDS.
      it.writeObject(RESPONSE_FIELDS[0], walletOtpSend.marshaller())
    }

    companion object {
      /**
       * Each argument maps to a variable reference by name. version is the literal V2 rather than
       * a variable, matching the hard-coded value in QUERY_DOCUMENT. The false flag marks the
       * field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "walletOtpSend",
          "walletOtpSend",
          mapOf(
              "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
          ),
              "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
          ),
              "customer" to mapOf(
              "kind" to "Variable",
              "variableName" to "customer"
          ),
              "deviceId" to mapOf(
              "kind" to "Variable",
              "variableName" to "deviceId"
          ),
              "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
          ),
              "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
          ),
              "walletName" to mapOf(
              "kind" to "Variable",
              "variableName" to "walletName"
          ),
              "version" to "V2"
          ),
          false,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! turns a missing or null walletOtpSend into a NullPointerException instead of a
        // Data holding null.
        Data(readObject<WalletOtpSend>(RESPONSE_FIELDS[0]) {
          WalletOtpSend(it)
        }!!)
      }
    }
  }

  data class WalletOtpSend(
    val __typename: String,
    val status: String,
    val validateToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], status)
      it.writeString(RESPONSE_FIELDS[2], validateToken)
    }

    companion object {
      /**
       * Three required string fields. The marshaller and the reader both use indices 0 to 2, so
       * reordering this array changes which value goes to which field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("status", "status", null, false,
          null), ResponseField.forString("validateToken", "validateToken", null, false, null))

      operator fun invoke(reader: ResponseReader): WalletOtpSend = reader.run {
        // Arguments are passed positionally as __typename, status and validateToken. Any null
        // field throws through its !!.
        WalletOtpSend(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!,
            readString(RESPONSE_FIELDS[2])!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * trimMargin strips the leading pipe margins, ${'$'} yields a literal dollar sign for the
     * variable names, and minify then collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation WalletSendOtpMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!) {
        |  walletOtpSend(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
        |    __typename
        |    status
        |    validateToken
        |  }
        |}
      """.trimMargin())

    /**
     * Returned by name() and must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
