/*
 * Describes the loginVerifyOTP GraphQL mutation, which sends a mobile number and otp (plus
 * optional site, UTM parameters and app info) and reads back a message with a refresh token and an
 * access token. The constructor fields feed the variables object. Those variables and
 * QUERY_DOCUMENT are serialized by OperationRequestBodyComposer in composeRequestBody. Each parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then LoginVerifyOTP.invoke to build the typed result. Optional inputs reach the
 * request only when their Input is defined.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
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
 * mobile and otp are always sent. The three Input fields default to absent and are then left out
 * of the request entirely, while an Input that is defined but holds null is still sent, as an
 * explicit null.
 */
public data class LoginVerifyOTPMutation(
  public val mobile: String,
  public val otp: String,
  public val site: Input<String> = Input.absent(),
  public val utmParams: Input<UTMParamsRequest> = Input.absent(),
  public val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data, Operation.Variables> {
  /**
   * Derived entirely from the constructor fields and marked transient, so Java serialization skips
   * it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the $-variable names in QUERY_DOCUMENT. Nested request objects go in as the
    // objects themselves, not as their marshalled fields.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("mobile",  mobile)
        put("otp",  otp)
        if (site.defined) {
          put("site",  site.value)
        }
        if (utmParams.defined) {
          put("utmParams",  utmParams.value)
        }
        if (appInfo.defined) {
          put("appInfo",  appInfo.value)
        }
      }


    // Writes the variables JSON in a fixed order: mobile, otp, then each defined optional. With
    // all three optionals absent, only mobile and otp are written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer -> 
      writer.writeString("mobile", mobile)
      writer.writeString("otp", otp)
      if (site.defined) {
        writer.writeString("site", site.value)
      }
      if (utmParams.defined) {
        // A defined Input holding null yields a null marshaller here, so the key is written with a
        // null value.
        writer.writeObject("utmParams", utmParams.value?.marshaller())
      }
      if (appInfo.defined) {
        writer.writeObject("appInfo", appInfo.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The response parser uses this to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader -> 
      Data.invoke(responseReader)
  }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parses a complete response body into Data plus any GraphQL errors. Read failures surface as
   * IOException.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and reuses the BufferedSource overload.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean the body carries the full query text and no persisted-query hash.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the flags. For example, true and false would send only OPERATION_ID as
   * a persisted-query hash, without the document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public companion object {
    // Used as the persisted-query hash when automatic persisted queries are requested.
    public const val OPERATION_ID: String =
        "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

    // ${'$'} produces a literal dollar sign. The server argument mobileNumber is bound to the
    // $mobile variable. The selected fields must stay in step with LoginVerifyOTP.RESPONSE_FIELDS.
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation loginVerifyOTP(${'$'}mobile: String!, ${'$'}otp: String!, ${'$'}site: String, ${'$'}utmParams: UTMParamsRequest, ${'$'}appInfo: AppInfoRequest) {\n  loginVerifyOTP(mobileNumber: ${'$'}mobile, otp: ${'$'}otp, site: ${'$'}site, utmParams: ${'$'}utmParams, appInfo: ${'$'}appInfo) {\n    __typename\n    msg\n    refreshToken\n    accessToken\n  }\n}")

    public val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "loginVerifyOTP"
    }
  }

  /**
   * loginVerifyOTP is nullable because its ResponseField is declared optional.
   */
  public data class Data(
    public val loginVerifyOTP: LoginVerifyOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
      writer.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
    }

    public companion object {
      /**
       * The argument map ties each server argument to a variable name. The true flag marks the
       * field optional, so a null result is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginVerifyOTP", "loginVerifyOTP",
                               mapOf<String, Any>("mobileNumber" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mobile"),
                    "otp" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otp"),
                    "site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"),
                    "utmParams" to mapOf<String, Any>("kind" to "Variable", "variableName" to "utmParams"),
                    "appInfo" to mapOf<String, Any>("kind" to "Variable", "variableName" to "appInfo")), true, null)
      )
      /**
       * readObject hands a nested reader to LoginVerifyOTP.invoke. It yields null when the server
       * returns null for the field.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val loginVerifyOTP = reader.readObject<LoginVerifyOTP>(RESPONSE_FIELDS[0]) {
                      reader -> 
            LoginVerifyOTP.invoke(reader)
        }


        return Data(loginVerifyOTP = loginVerifyOTP)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader -> 
          Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename has a default so the type can be built directly, without a response.
   */
  public data class LoginVerifyOTP(
    public val __typename: String = "LoginVerifyOTPResponse",

    public val msg: String,

    public val refreshToken: String,

    public val accessToken: String
  ) {
    /**
     * Writes fields by the same indexes used for reading, so reads and writes match field for
     * field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], accessToken)
    }

    public companion object {
      /**
       * Every field is declared non-optional, matching the non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): LoginVerifyOTP {
        // Each !! throws if the server omits or nulls that field, so an incomplete payload fails
        // parsing instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val msg = reader.readString(RESPONSE_FIELDS[1])!!
        val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
        val accessToken = reader.readString(RESPONSE_FIELDS[3])!!
        return LoginVerifyOTP(__typename = __typename,
                              msg = msg,
                              refreshToken = refreshToken,
                              accessToken = accessToken)


      }

      public fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> = ResponseFieldMapper.invoke<LoginVerifyOTP> { responseReader -> 
          LoginVerifyOTP.invoke(responseReader)
      }
    }
  }
}
