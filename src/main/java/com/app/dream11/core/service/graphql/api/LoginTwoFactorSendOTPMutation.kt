/*
 * Describes one GraphQL mutation that asks the server to send a login OTP and reads back the
 * resend and attempt state. An instance holds the two variables. The client takes queryDocument,
 * variables and operationId to build a request body through OperationRequestBodyComposer, then
 * hands the reply bytes back to parse. Parsing runs through SimpleOperationResponseParser, which
 * uses responseFieldMapper to walk Data, then LoginTwoFactorSendOTP, then OtpResponse. Each of
 * these reads its fields by position in its own RESPONSE_FIELDS array, and each marshaller writes
 * the same fields back in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import java.util.LinkedHashMap
import okio.ByteString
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult

/**
 * mobileNumber defaults to onActivityResult.absent(), so leaving it out keeps the variable out of
 * the request entirely rather than sending null. userIdentifier has no default and must always be
 * given.
 */
data class LoginTwoFactorSendOTPMutation(
  val mobileNumber: onActivityResult<String> = onActivityResult.absent(),
  val userIdentifier: String
) : Mutation<LoginTwoFactorSendOTPMutation.Data, LoginTwoFactorSendOTPMutation.Data,
    onRequestPermissionsResult.Variables> {

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): onRequestPermissionsResult.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The other three parse overloads all end here: a ByteString is wrapped in a Buffer, and
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Sends the full query document and does not ask for persisted queries; the three-argument
   * overload lets a caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters)
  }

  /**
   * Data is both the raw and the wrapped type, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * A fresh mapper is built on each call; the parser uses it to turn the top-level reader into
   * Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Companion.Mapper()
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  data class Data(
    val loginTwoFactorSendOTP: LoginTwoFactorSendOTP
  ) : onRequestPermissionsResult.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Index 0 must stay the loginTwoFactorSendOTP field defined in init below; the nested
          // object writes itself through its own marshaller.
          writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorSendOTP.marshaller())
        }
      }
    }

    companion object {
      /**
       * Assigned once in the init block. invoke and marshaller both index into it, so the order
       * there fixes which slot each field reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField>

      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null object in the reply makes the !! throw
        // instead of building Data.
        return Data(loginTwoFactorSendOTP = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            LoginTwoFactorSendOTP.Companion.invoke(reader)
        }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          override fun map(responseReader: ResponseReader): Data {
            return LoginTwoFactorSendOTPMutation.Data.invoke(responseReader)
          }
        }
      }

      init {
        // Each argument map marks its value as a Variable by name, so the field's mobileNumber and
        // userIdentifier arguments take their values from the operation variables rather than from
        // literals.
        RESPONSE_FIELDS = arrayOf(ResponseField.forObject("loginTwoFactorSendOTP", "loginTwoFactorSendOTP",
                mapOf<String, Any>("mobileNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "mobileNumber"), "userIdentifier" to mapOf<String, Any>("kind" to "Variable", "variableName" to
                "userIdentifier")), false, null))
      }
    }
  }

  data class LoginTwoFactorSendOTP(
    val __typename: String = "LoginTwoFactorSendOTPResponseData",
    val otpResponse: OtpResponse?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // __typename is written first to match slot 0, then the nullable otpResponse, whose
          // marshaller is null when the response is absent.
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], otpResponse?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>

      operator fun invoke(reader: ResponseReader): LoginTwoFactorSendOTP {
        // __typename must be present. otpResponse may be null, and then stays null without
        // OtpResponse.invoke being called.
        return LoginTwoFactorSendOTP(__typename = reader.readString(RESPONSE_FIELDS[0])!!, otpResponse =
            reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            OtpResponse.Companion.invoke(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorSendOTP> {
        return object : ResponseFieldMapper<LoginTwoFactorSendOTP> {
          override fun map(responseReader: ResponseReader): LoginTwoFactorSendOTP {
            return LoginTwoFactorSendOTPMutation.LoginTwoFactorSendOTP.invoke(responseReader)
          }
        }
      }

      init {
        // The true flag on otpResponse marks it optional, which is why its Kotlin property is
        // nullable.
        RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("otpResponse", "otpResponse", null, true, null))
      }
    }
  }

  /**
   * Only message and successful may be null; the other six fields are required, and parsing fails
   * if any of them is missing.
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
     * Writes all eight fields in the same slot order that invoke reads them. Changing one list
     * without the other would pair values with the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
          writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
          writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
          writer.writeString(RESPONSE_FIELDS[4], message)
          writer.writeBoolean(RESPONSE_FIELDS[5], successful)
          writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
          writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>

      operator fun invoke(reader: ResponseReader): OtpResponse {
        // Each !! matches a field declared non-optional in init. For example, a reply where
        // retryAfter is null throws at slot 3 rather than producing an OtpResponse.
        return OtpResponse(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!,
            remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!, retryAfter =
            reader.readInt(RESPONSE_FIELDS[3])!!, message = reader.readString(RESPONSE_FIELDS[4]),
            successful = reader.readBoolean(RESPONSE_FIELDS[5]),
            otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!,
            resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!)
      }

      fun Mapper(): ResponseFieldMapper<OtpResponse> {
        return object : ResponseFieldMapper<OtpResponse> {
          override fun map(responseReader: ResponseReader): OtpResponse {
            return LoginTwoFactorSendOTPMutation.OtpResponse.invoke(responseReader)
          }
        }
      }

      init {
        // The order here is the slot order: 0 __typename, 1 userIdentifier, 2
        // remainingResendCount, 3 retryAfter, 4 message, 5 successful, 6 otpAttemptCount, 7
        // resendButtonActive. The true flags mark message and successful as nullable.
        RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
            ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
            ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
            ResponseField.forString("message", "message", null, true, null),
            ResponseField.forBoolean("successful", "successful", null, true, null),
            ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
            ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null))
      }
    }
  }

  companion object {
    /**
     * The name returned here matches the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "LoginTwoFactorSendOTPMutation"
      }
    }

    /**
     * Returned unchanged by operationId(); it is held as a fixed string and is not computed at
     * runtime here.
     */
    const val OPERATION_ID: String =
        "cd589e61bc918de6bd94eb215e1eb7cb46d7e56710d3603377bcab7fee81ed53"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin drops everything up to
     * each leading bar, and the minifier then collapses the whitespace. mobileNumber is declared
     * as a nullable String and userIdentifier as String!, matching the Kotlin property types.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""mutation LoginTwoFactorSendOTPMutation(${'$'}mobileNumber: String, ${'$'}userIdentifier: String!) {
        |  loginTwoFactorSendOTP(mobileNumber: ${'$'}mobileNumber, userIdentifier: ${'$'}userIdentifier) {
        |    __typename
        |    otpResponse {
        |      __typename
        |      userIdentifier
        |      remainingResendCount
        |      retryAfter
        |      message
        |      successful
        |      otpAttemptCount
        |      resendButtonActive
        |    }
        |  }
        |}""".trimMargin())
  }

  @Transient
  private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps insertion order, so mobileNumber comes before userIdentifier when both
      // are present.
      val result = LinkedHashMap<String, Any?>()
      // The optional mobile number is only sent when it was given
      if (mobileNumber.defined) {
        result["mobileNumber"] = mobileNumber.value
      }
      result["userIdentifier"] = userIdentifier
      return result
    }

    // Must follow the same rule as valueMap. With mobileNumber absent, only userIdentifier is
    // written. With mobileNumber defined but holding null, writeString receives null.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
          if (mobileNumber.defined) {
            writer.writeString("mobileNumber", mobileNumber.value)
          }
          writer.writeString("userIdentifier", userIdentifier)
        }
      }
    }
  }
}
