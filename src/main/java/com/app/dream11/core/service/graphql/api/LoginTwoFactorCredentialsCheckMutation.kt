/*
 * Builds and runs one GraphQL mutation that sends an email, an optional password and two flags to
 * the loginTwoFactorCheckCredentials field, then turns the JSON reply into typed Kotlin objects.
 * The variables object feeds both valueMap and marshaller, and composeRequestBody passes the whole
 * operation to Apollo's OperationRequestBodyComposer. All parse overloads funnel into
 * SimpleOperationResponseParser, which calls responseFieldMapper and so Data.invoke, which reads
 * LoginTwoFactorCheckCredentials and then OtpResponse. Each nested class reads and writes its
 * fields by index into its own RESPONSE_FIELDS array, so the order of that array, the reader and
 * the marshaller must match.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import okio.ByteString
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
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

/**
 * The password defaults to Input.absent(), so a caller who omits it sends no password key at all.
 * The email and both flags are always sent.
 */
data class LoginTwoFactorCredentialsCheckMutation(
  val email: String,
  val password: Input<String> = Input.absent(),
  val sendOTP: Boolean,
  val skipPasswordValidation: Boolean
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a fresh map. When the password Input is defined, its value is stored even
    // if that value is null. When it is undefined, the key is left out entirely.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["email"] = email
      // The password is only sent when it was explicitly set
      if (password.defined) {
        this["password"] = password.value
      }
      this["sendOTP"] = sendOTP
      this["skipPasswordValidation"] = skipPasswordValidation
    }

    // This marshaller mirrors valueMap field for field, including the password check. A variable
    // added to one of them must be added to the other, or the request body and the variable map
    // will differ.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        it.writeString("email", email)
        if (password.defined) {
          it.writeString("password", password.value)
        }
        it.writeBoolean("sendOTP", sendOTP)
        it.writeBoolean("skipPasswordValidation", skipPasswordValidation)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this for the top-level object. It delegates to Data.invoke, which walks the
   * nested fields in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The other three parse overloads all end here. ByteString input is first copied into an okio
   * Buffer, and a missing adapter argument becomes ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the three-argument overload below, false is sendQueryDocument and true is
   * autoPersistQueries. By default the body therefore carries the operation id rather than the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    sendQueryDocument: Boolean,
    autoPersistQueries: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

  /**
   * This returns the same literal as OPERATION_ID in the companion object. The two must stay
   * identical.
   */
  override fun operationId(): String = "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

  /**
   * The response data needs no wrapping, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    /**
     * The marshaller writes the single nested object back under RESPONSE_FIELDS[0], using that
     * object's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], loginTwoFactorCheckCredentials.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference whose variableName equals the argument name, so the
       * parser resolves it against valueMap. The field is declared non-nullable (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginTwoFactorCheckCredentials", "loginTwoFactorCheckCredentials", mapOf<String, Any?>("email" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "email"), "password" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "password"), "sendOTP" to (mapOf<String, Any?>("kind" to "Variable", "variableName" to "sendOTP")), "skipPasswordValidation" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "skipPasswordValidation")),
              false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The non-null assertion makes parsing throw a NullPointerException if the server returns
        // null or leaves out this object.
        val loginTwoFactorCheckCredentials = readObject<LoginTwoFactorCheckCredentials>(RESPONSE_FIELDS[0]) { reader ->
          LoginTwoFactorCheckCredentials(reader)
        }!!
        Data(loginTwoFactorCheckCredentials)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * Only __typename is required here. The other four fields are nullable and come through as null
   * when the server omits them.
   */
  data class LoginTwoFactorCheckCredentials(
    val __typename: String = "LoginTwoFactorCheckCredentialsData",
    val isMobileVerified: Boolean?,
    val maskedMobileNumber: String?,
    val userIdentifier: String?,
    val otpResponse: OtpResponse?
  ) {
    /**
     * The indices 0 to 4 follow the order of RESPONSE_FIELDS below. A nullable otpResponse writes
     * a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
      it.writeString(RESPONSE_FIELDS[2], maskedMobileNumber)
      it.writeString(RESPONSE_FIELDS[3], userIdentifier)
      it.writeObject(RESPONSE_FIELDS[4], otpResponse?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
          ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
          ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials = reader.run {
        // __typename is declared non-nullable, so a missing value throws here. The remaining
        // fields are read without assertion.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val isMobileVerified = readBoolean(RESPONSE_FIELDS[1])
        val maskedMobileNumber = readString(RESPONSE_FIELDS[2])
        val userIdentifier = readString(RESPONSE_FIELDS[3])
        // The nested reader runs only when the object is present. Otherwise otpResponse stays
        // null.
        val otpResponse = readObject<OtpResponse>(RESPONSE_FIELDS[4]) { reader ->
          OtpResponse(reader)
        }
        LoginTwoFactorCheckCredentials(__typename, isMobileVerified, maskedMobileNumber,
            userIdentifier, otpResponse)
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCheckCredentials> = ResponseFieldMapper {
        LoginTwoFactorCheckCredentials(it)
      }
    }
  }

  /**
   * Apart from message and successful, every field is required, and reading throws if one is null.
   */
  data class OtpResponse(
    val __typename: String = "OtpResponse",
    val userIdentifier: String,
    val remainingResendCount: Int,
    val retryAfter: Int,
    val message: String?,
    val successful: Boolean?,
    val otpAttemptCount: Int,
    val resendButtonActive: Int
  ) {
    /**
     * As above, the write order must match RESPONSE_FIELDS indices 0 to 7.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], userIdentifier)
      it.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
      it.writeInt(RESPONSE_FIELDS[3], retryAfter)
      it.writeString(RESPONSE_FIELDS[4], message)
      it.writeBoolean(RESPONSE_FIELDS[5], successful)
      it.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
      it.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
    }

    companion object {
      /**
       * Four Int fields are declared with forInt, yet invoke reads them with readDouble.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
          ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
          ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
          ResponseField.forString("message", "message", null, true, null),
          ResponseField.forBoolean("successful", "successful", null, true, null),
          ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
          ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OtpResponse = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userIdentifier = readString(RESPONSE_FIELDS[1])!!
        // The value is read as a Double and truncated toward zero. For example, 3.0 gives 3 and
        // 2.9 gives 2. Kotlin's toInt also clamps values beyond the Int range, so 3.0e10 becomes
        // Int.MAX_VALUE.
        val remainingResendCount = readDouble(RESPONSE_FIELDS[2])!!.toInt()
        val retryAfter = readDouble(RESPONSE_FIELDS[3])!!.toInt()
        val message = readString(RESPONSE_FIELDS[4])
        val successful = readBoolean(RESPONSE_FIELDS[5])
        val otpAttemptCount = readDouble(RESPONSE_FIELDS[6])!!.toInt()
        // The same double-to-int conversion applies to otpAttemptCount and resendButtonActive, and
        // the assertion throws if either is missing.
        val resendButtonActive = readDouble(RESPONSE_FIELDS[7])!!.toInt()
        OtpResponse(__typename, userIdentifier, remainingResendCount, retryAfter, message,
            successful, otpAttemptCount, resendButtonActive)
      }

      fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper {
        OtpResponse(it)
      }
    }
  }

  companion object {
    /**
     * The hash identifies the stored document when the request body omits the query text.
     */
    const val OPERATION_ID: String = "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

    /**
     * The minifier collapses the whitespace of the multi-line document. The variable names in it
     * must match the keys that valueMap and the marshaller write.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation LoginTwoFactorCredentialsCheck(\$email: String!, \$password: String, \$sendOTP: Boolean!, \$skipPasswordValidation: Boolean!) {\n  loginTwoFactorCheckCredentials(email: \$email, password: \$password, sendOTP: \$sendOTP, skipPasswordValidation:\$skipPasswordValidation) {\n    __typename\n    isMobileVerified\n    maskedMobileNumber\n    userIdentifier\n    otpResponse {\n      __typename\n      userIdentifier\n      remainingResendCount\n      retryAfter\n      message\n      successful\n      otpAttemptCount\n      resendButtonActive\n    }\n  }\n}")

    /**
     * The operation name must equal the name declared after the mutation keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }
  }
}
