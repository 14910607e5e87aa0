/*
 * Describes one GraphQL query for an Apollo client. It holds five string variables, supplies the
 * query text and its fixed id, builds the request body and turns a JSON response into typed
 * objects. Outgoing data flows from the constructor values through the variables object's valueMap
 * or marshaller into OperationRequestBodyComposer. Incoming data flows from parse through
 * SimpleOperationResponseParser into responseFieldMapper, and then Data, OtpReadConfig and
 * PaymentPage each read their own fields from a ResponseReader. Each nested type keeps a private
 * RESPONSE_FIELDS array that both its invoke and its marshaller index by position, so the three
 * must stay in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.apollographql.apollo.api.ScalarTypeAdapters as onSaveInstanceState
import okio.ByteString

/**
 * All five constructor values are non-null strings, so every request carries all five variables,
 * and being a data class, two queries are equal only when all five match.
 */
data class GetOTPReadConfigQuery(
  val customerId: String,
  val checksum: String,
  val accountKey: String,
  val merchantKey: String,
  val base64Request: String
) : Query<GetOTPReadConfigQuery.Data, GetOTPReadConfigQuery.Data, onRequestPermissionsResult.Variables> {
  /**
   * Returns the fixed hash constant from the companion rather than computing one from
   * QUERY_DOCUMENT, so editing the document does not change this id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call builds a mapper that hands the reader to Data's companion invoke, which in turn
   * reads OtpReadConfig and its PaymentPage list.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<GetOTPReadConfigQuery.Data> =
      com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader ->  GetOTPReadConfigQuery.Data(responseReader) }

  /**
   * Data serves as both the raw and the wrapped result type, so the value is passed through
   * unchanged, null included.
   */
  override fun wrapData(data: GetOTPReadConfigQuery.Data?): GetOTPReadConfigQuery.Data? = data

  override fun variables(): onRequestPermissionsResult.Variables = variables

  @Transient
  private val variables = object : onRequestPermissionsResult.Variables() {
    // Builds a new map on every call, with all five keys always present because none of the
    // properties can be null.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["customerId"] = customerId
      result["checksum"] = checksum
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["base64Request"] = base64Request
      
      return result
    }

    // Writes the same five values as valueMap; each name must match a $ variable declared in
    // QUERY_DOCUMENT, or the server will reject the request.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("base64Request", base64Request)
      }
    }
  }

  /**
   * The parser uses this query's responseFieldMapper to build Data, and the given adapters convert
   * any custom scalars; an unreadable source surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: onSaveInstanceState):
      Response<GetOTPReadConfigQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: onSaveInstanceState):
      Response<GetOTPReadConfigQuery.Data> =
      parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Falls back to onSaveInstanceState.DEFAULT, which is enough here because every field is a
   * built-in String, Boolean or Int.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<GetOTPReadConfigQuery.Data> =
      parse(source, onSaveInstanceState.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<GetOTPReadConfigQuery.Data> =
      parse(byteString, onSaveInstanceState.DEFAULT)

  /**
   * Passing false and true sends the full query document with no automatic persisted-query
   * attempt.
   */
  override fun composeRequestBody(scalarTypeAdapters: onSaveInstanceState): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, onSaveInstanceState.DEFAULT)

  /**
   * Leaves both flags to the caller, for example true and false to send only the operation id and
   * variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: onSaveInstanceState
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The single root field, which is never null because invoke forces it.
   */
  data class Data(
    val otpReadConfig: OtpReadConfig
  ) : onRequestPermissionsResult.Data {
    // RESPONSE_FIELDS[0] is the otpReadConfig entry, so the nested object is written under that
    // key.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], otpReadConfig.marshaller())
    }

    companion object {
      /**
       * Each argument except version is a Variable reference resolved by name from the query's
       * variables, while version is the fixed enum value V2, matching the literal in
       * QUERY_DOCUMENT; false marks the field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("otpReadConfig", "otpReadConfig",
            mapOf(
              "customerId" to mapOf(
                "kind" to "Variable",
                "variableName" to "customerId"),
              "checksum" to mapOf(
                "kind" to "Variable",
                "variableName" to "checksum"),
              "base64Request" to mapOf(
                "kind" to "Variable",
                "variableName" to "base64Request"),
              "accountKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "accountKey"),
              "merchantKey" to mapOf(
                "kind" to "Variable",
                "variableName" to "merchantKey"),
              "version" to "V2"), false, null)
      )

      /**
       * The !! throws NullPointerException when the response has a null or missing otpReadConfig,
       * so parsing fails rather than yielding an empty Data.
       */
      operator fun invoke(reader: ResponseReader): GetOTPReadConfigQuery.Data = GetOTPReadConfigQuery.Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              GetOTPReadConfigQuery.OtpReadConfig(reader)
            }!!)
    }
  }

  /**
   * Property order matches RESPONSE_FIELDS indices 0 to 4; only paymentPages may be null.
   */
  data class OtpReadConfig(
    val __typename: String,
    val autoReadOTP: Boolean,
    val autoSubmitOTP: Boolean,
    val otpSubmitTimeInSeconds: Int,
    val paymentPages: List<GetOTPReadConfigQuery.PaymentPage>?
  ) {
    /**
     * A null paymentPages is passed to writeList as is, and the lambda's null-safe forEach then
     * writes no items.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], autoReadOTP)
      writer.writeBoolean(RESPONSE_FIELDS[2], autoSubmitOTP)
      writer.writeInt(RESPONSE_FIELDS[3], otpSubmitTimeInSeconds)
      writer.writeList(RESPONSE_FIELDS[4], paymentPages) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * The fourth argument is optional: false for the four scalars and true for paymentPages,
       * which matches the nullability of the Kotlin properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
        ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
        ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false,
            null),
        ResponseField.forList("paymentPages", "paymentPages", null, true, null)
      )

      /**
       * Arguments are positional, so index N must feed the Nth constructor parameter; !! on each
       * required field throws if the server sends null.
       */
      operator fun invoke(reader: ResponseReader): GetOTPReadConfigQuery.OtpReadConfig =
          GetOTPReadConfigQuery.OtpReadConfig(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1])!!,
          reader.readBoolean(RESPONSE_FIELDS[2])!!,
          reader.readInt(RESPONSE_FIELDS[3])!!,
          reader.readList(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<GetOTPReadConfigQuery.PaymentPage> {
                  GetOTPReadConfigQuery.PaymentPage(it)
              }
              }?.map { it!! }
      )
    }
  }

  /**
   * Only issuer is nullable; the other twelve fields are required, and property order follows
   * RESPONSE_FIELDS indices 0 to 12.
   */
  data class PaymentPage(
    val __typename: String,
    val issuer: String?,
    val urlRegex: String,
    val otpInput: String,
    val submitButton: String,
    val resendLink: String,
    val senderRegex: String,
    val messageBodyRegex: String,
    val otpRegex: String,
    val showResendButton: Boolean,
    val timer: Int,
    val disableURLScan: Boolean,
    val resendLimit: Int
  ) {
    /**
     * Writes all thirteen fields by index, and a null issuer is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], issuer)
      writer.writeString(RESPONSE_FIELDS[2], urlRegex)
      writer.writeString(RESPONSE_FIELDS[3], otpInput)
      writer.writeString(RESPONSE_FIELDS[4], submitButton)
      writer.writeString(RESPONSE_FIELDS[5], resendLink)
      writer.writeString(RESPONSE_FIELDS[6], senderRegex)
      writer.writeString(RESPONSE_FIELDS[7], messageBodyRegex)
      writer.writeString(RESPONSE_FIELDS[8], otpRegex)
      writer.writeBoolean(RESPONSE_FIELDS[9], showResendButton)
      writer.writeInt(RESPONSE_FIELDS[10], timer)
      writer.writeBoolean(RESPONSE_FIELDS[11], disableURLScan)
      writer.writeInt(RESPONSE_FIELDS[12], resendLimit)
    }

    companion object {
      /**
       * Index 1 (issuer) is the only entry marked optional, which matches the one nullable
       * property and the absence of !! at index 1 in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forString("urlRegex", "urlRegex", null, false, null),
        ResponseField.forString("otpInput", "otpInput", null, false, null),
        ResponseField.forString("submitButton", "submitButton", null, false, null),
        ResponseField.forString("resendLink", "resendLink", null, false, null),
        ResponseField.forString("senderRegex", "senderRegex", null, false, null),
        ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, false, null),
        ResponseField.forString("otpRegex", "otpRegex", null, false, null),
        ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
        ResponseField.forInt("timer", "timer", null, false, null),
        ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
        ResponseField.forInt("resendLimit", "resendLimit", null, false, null)
      )

      /**
       * Indices 0 and 2 to 12 are forced with !!, so one missing required value makes the whole
       * response fail to parse.
       */
      operator fun invoke(reader: ResponseReader): GetOTPReadConfigQuery.PaymentPage =
          GetOTPReadConfigQuery.PaymentPage(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readString(RESPONSE_FIELDS[3])!!,
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!,
          reader.readString(RESPONSE_FIELDS[6])!!,
          reader.readString(RESPONSE_FIELDS[7])!!,
          reader.readString(RESPONSE_FIELDS[8])!!,
          reader.readBoolean(RESPONSE_FIELDS[9])!!,
          reader.readInt(RESPONSE_FIELDS[10])!!,
          reader.readBoolean(RESPONSE_FIELDS[11])!!,
          reader.readInt(RESPONSE_FIELDS[12])!!
      )
    }
  }

  companion object {
    /**
     * A fixed id that is never derived at runtime, so it has to be kept in step with
     * QUERY_DOCUMENT by hand.
     */
    const val OPERATION_ID: String =
        "1be964c8b0850df70c6133816fb94ad8d1169631a08ef98827fc2350e4550d73"

    /**
     * The document is minified once when the companion is initialised; \$ escapes Kotlin string
     * templates so the literal $ variable names reach the server.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getOTPReadConfig(\$customerId: String!, \$checksum: String!, \$accountKey: String!, \$merchantKey: String!, \$base64Request: String!) {\n  otpReadConfig(customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, version: V2) {\n    __typename\n    autoReadOTP\n    autoSubmitOTP\n    otpSubmitTimeInSeconds\n    paymentPages {\n      __typename\n      issuer\n      urlRegex\n      otpInput\n      submitButton\n      resendLink\n      senderRegex\n      messageBodyRegex\n      otpRegex\n      showResendButton\n      timer\n      disableURLScan\n      resendLimit\n    }\n  }\n}")

    /**
     * The returned name must equal the operation name in QUERY_DOCUMENT, getOTPReadConfig.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getOTPReadConfig"
    }
  }
}
