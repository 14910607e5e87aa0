/*
 * Defines one GraphQL mutation for the Apollo runtime: it sends an OTP and a user id, and reads
 * back an access token, a refresh token and a message. The outer class supplies the variables, the
 * minified query document and the operation id, and composeRequestBody turns these into a request
 * body. The parse overloads pass the response bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data reads one required nested LoginTwoFactorVerifyOTP, and
 * each type's marshaller writes its fields back out in the order of its RESPONSE_FIELDS array.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import java.io.IOException
import okio.ByteString

data class LoginTwoFactorVerifyOTPMutation(
  val otp: String,
  val userId: String
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data,
    Operation.Variables> {
  /**
   * Keys and writer names here must match the $otp and $userId names declared in QUERY_DOCUMENT,
   * and valueMap and marshaller must stay in step with each other.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["otp"] = otp
      result["userId"] = userId
      return result
    }

    // Both values are written as strings, which matches the String! types the query declares for
    // them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("otp", otp)
      writer.writeString("userId", userId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * The ByteString and default-adapter overloads below all end up here, and parsing builds the
   * result through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * By default the query is not auto-persisted and the full query document is included, so the
   * server does not need to know OPERATION_ID in advance.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          loginTwoFactorVerifyOTP.marshaller())
    }

    // Argument keys are the server's argument names, while variableName refers to this operation's
    // variables, so the userId variable feeds the userIdentifier argument. The false flag marks
    // the field as not optional.
    companion object {
      // Field arguments are bound to the operation's variables
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP",
          mapOf<String, Any>(
        "otp" to mapOf<String, Any>(
        "kind" to "Variable",
          "variableName" to "otp"
      ),
        "userIdentifier" to mapOf<String, Any>(
        "kind" to "Variable",
          "variableName" to "userId"
      )
      ), false, null))

      /**
       * readObject yields null if the field is absent or null, and the !! then throws a
       * NullPointerException because Data cannot hold a null result.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
        loginTwoFactorVerifyOTP = reader.readObject(RESPONSE_FIELDS[0]) { responseReader ->
          LoginTwoFactorVerifyOTP.invoke(responseReader)
        }!!
      )
      }

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
    }
  }

  /**
   * The token fields are nullable, so a response that carries only a message gives null
   * accessToken and refreshToken.
   */
  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    /**
     * The write order uses the same indices as RESPONSE_FIELDS, so reordering the array means
     * updating both invoke and this marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      /**
       * Only __typename is required; the last three fields are marked optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false,
          null),
      ResponseField.forString("accessToken", "accessToken", null, true, null),
      ResponseField.forString("refreshToken", "refreshToken", null, true, null),
      ResponseField.forString("message", "message", null, true, null)
      )

      /**
       * A missing __typename makes the !! throw, while the other fields simply come back as null.
       */
      operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP =
          LoginTwoFactorVerifyOTP(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[1]),
          refreshToken = reader.readString(RESPONSE_FIELDS[2]),
          message = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
        }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this exact document, so it must change whenever
     * QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"

    /**
     * The ${'$'} escapes put literal dollar signs into the text, and minify removes the extra
     * whitespace before the document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation LoginTwoFactorVerifyOTPMutation(${'$'}otp: String!, ${'$'}userId: String!) {\n"
        + "  loginTwoFactorVerifyOTP(otp: ${'$'}otp, userIdentifier: ${'$'}userId) {\n"
        + "    __typename\n"
        + "    accessToken\n"
        + "    refreshToken\n"
        + "    message\n"
        + "  }\n"
        + "}")

    /**
     * Returned by name() and must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
