/*
 * Builds a GraphQL mutation that sends a mobile number, a site and optional app info, and reads
 * back the reply for a one-time password request. Both required values and the optional app info
 * live on the instance. The nested variables object exposes them as a map and writes them into the
 * request, and the composeRequestBody overloads hand this operation to Apollo's body composer. All
 * parse overloads end in SimpleOperationResponseParser, which calls responseFieldMapper; that
 * mapper builds Data, which builds LoginGetOTP, reading fields by index from each companion's
 * RESPONSE_FIELDS array. The marshallers write those fields back in the same index order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * appInfo defaults to Input.absent(), so unless a caller supplies it the variable is left out of
 * the request, not sent as null; mobile and site are always sent and match the String! types in
 * the query.
 */
data class LoginGetOTPMutation(
  val mobile: String,
  val site: String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginGetOTPMutation.Data, LoginGetOTPMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobile"] = mobile
      result["site"] = site
      // Testing defined, not the value, keeps two cases apart: an absent input leaves the key out,
      // while a defined input holding null adds the key with a null value.
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("mobile", mobile)
        writer.writeString("site", site)
        if (appInfo.defined) {
          // If appInfo is defined but holds null, the safe call passes null to the writer instead
          // of a marshaller.
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    // Gives the same result as Data.Mapper(); the response parser calls this to turn the top-level
    // data object into Data.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Every other parse overload ends here; the parser reads the response JSON through
   * responseFieldMapper and uses the adapters for custom scalar types.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they go through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which suit this operation because it declares no custom
   * scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With persisted queries off and withQueryDocument on, the body carries the full query text as
   * well as the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller turn on persisted queries or leave out the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the data type and the wrapped type here, so it is returned as given.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val loginGetOTP: LoginGetOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Index 0 is the only entry in Data's RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[0], loginGetOTP.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the server argument mobileNumber to the variable named mobile;
       * that name differs from the Kotlin property. The false flag marks the field as
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "loginGetOTP",
          "loginGetOTP",
          mapOf(
          "mobileNumber" to mapOf(
                "kind" to "Variable",
                "variableName" to "mobile"
            ),
          "site" to mapOf(
                "kind" to "Variable",
                "variableName" to "site"
            ),
          "appInfo" to mapOf(
                "kind" to "Variable",
                "variableName" to "appInfo"
            )
          ),
          false,
          null
      ))

      fun invoke(reader: ResponseReader): Data {
        // The non-null assertion throws if the response has a null or missing loginGetOTP object,
        // so Data can never hold a null.
        val loginGetOTP = reader.readObject<LoginGetOTP>(RESPONSE_FIELDS[0]) { reader ->
              LoginGetOTP.invoke(reader)
            }!!
        return Data(loginGetOTP)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
          {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class LoginGetOTP(
    val __typename: String = "LoginGetOTPResponse",
    val message: String,
    val successful: String,
    val otpAttemptCount: Int,
    val retryAfter: Int,
    val resendButtonActive: Int,
    val remainingResendCount: Int
  ) {
    /**
     * Each write uses the same index that invoke reads, so the order of RESPONSE_FIELDS controls
     * both directions.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeString(RESPONSE_FIELDS[2], successful)
        writer.writeInt(RESPONSE_FIELDS[3], otpAttemptCount)
        writer.writeInt(RESPONSE_FIELDS[4], retryAfter)
        writer.writeInt(RESPONSE_FIELDS[5], resendButtonActive)
        writer.writeInt(RESPONSE_FIELDS[6], remainingResendCount)
      }
    }

    companion object {
      /**
       * Indices 0 to 6 are used by position in invoke and marshaller, and each field name matches
       * a selection in QUERY_DOCUMENT; adding or reordering entries means changing all three
       * together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          "__typename",
          "__typename",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "message",
          "message",
          null,
          false,
          null
      ),
          ResponseField.forString(
          "successful",
          "successful",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "otpAttemptCount",
          "otpAttemptCount",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "retryAfter",
          "retryAfter",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "resendButtonActive",
          "resendButtonActive",
          null,
          false,
          null
      ),
          ResponseField.forInt(
          "remainingResendCount",
          "remainingResendCount",
          null,
          false,
          null
      )
      )

      /**
       * Every read is asserted non-null, so one missing or null field throws and the whole parse
       * fails instead of giving a partial result.
       */
      fun invoke(reader: ResponseReader): LoginGetOTP {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val successful = reader.readString(RESPONSE_FIELDS[2])!!
        val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[3])!!
        val retryAfter = reader.readInt(RESPONSE_FIELDS[4])!!
        val resendButtonActive = reader.readInt(RESPONSE_FIELDS[5])!!
        val remainingResendCount = reader.readInt(RESPONSE_FIELDS[6])!!
        return LoginGetOTP(__typename = __typename, message = message, successful = successful,
            otpAttemptCount = otpAttemptCount, retryAfter = retryAfter,
            resendButtonActive = resendButtonActive, remainingResendCount = remainingResendCount)
      }

      fun Mapper(): ResponseFieldMapper<LoginGetOTP> = object : ResponseFieldMapper<LoginGetOTP>
          {
        override fun map(responseReader: ResponseReader): LoginGetOTP =
            LoginGetOTP.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "c3654dd7644ec5cb63dd08fd6829c2f4f51590e376dc8359a012e18e14c83359"

    /**
     * The \$ escapes stop Kotlin string templates, so the GraphQL variable names reach the server
     * as written; the minifier removes the formatting whitespace from the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation loginGetOTP(\$mobile: String!, \$site: String!, \$appInfo: AppInfoRequest) {\n"
        + "  loginGetOTP(mobileNumber: \$mobile, site: \$site, appInfo: \$appInfo) {\n"
        + "    __typename\n"
        + "    message\n"
        + "    successful\n"
        + "    otpAttemptCount\n"
        + "    retryAfter\n"
        + "    resendButtonActive\n"
        + "    remainingResendCount\n"
        + "  }\n"
        + "}")

    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginGetOTP"
    }
  }
}
