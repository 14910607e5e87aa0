/*
 * Defines a GraphQL query that sends a refresh token as its only String variable and reads back a
 * loginWithAuthCode object holding a type name, an access token and a refresh token. The outer
 * class gives the Apollo runtime the query text, name, id, variables and request-body composition.
 * The parse methods pass the body to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data in turn builds LoginWithAuthCode from a nested
 * reader. Each marshaller writes fields by the same RESPONSE_FIELDS indices that the readers use,
 * so the arrays and the index positions must stay aligned.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.Response
import okio.ByteString

data class LoginWithAuthCodeQuery(
  val refreshToken: String
) : Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips this anonymous object; valueMap and marshaller
   * both read the refreshToken property when called, so they always match the constructor
   * argument.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must equal the $refreshToken variable declared in QUERY_DOCUMENT; a fresh map is
    // built on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
      put("refreshToken", refreshToken)
    }

    // Writes the variable as a string, matching its String! type in the query, so a non-null value
    // is always sent.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      with(writer) {
        writeString("refreshToken", refreshToken)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call, delegating to Data's invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so that both input kinds share the BufferedSource parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(
    source = Buffer().write(byteString),
    scalarTypeAdapters = scalarTypeAdapters
  )

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * sent along with the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its input unchanged because Data serves both as the operation's data type and as its
   * wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val loginWithAuthCode: LoginWithAuthCode
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginWithAuthCode.marshaller())
    }

    companion object {
      // The field argument is bound to the $refreshToken query variable
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginWithAuthCode", "loginWithAuthCode", mapOf<String, Any?>("refreshToken" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "refreshToken")), false, null)
              )

      /**
       * The field is declared non-optional, so `!!` throws if the response has it missing or null
       * instead of yielding a partial Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
        loginWithAuthCode = reader.readObject<LoginWithAuthCode>(RESPONSE_FIELDS[0]) {
          LoginWithAuthCode(it)
        }!!
        )
      }

      /**
       * Gives the same result as invoke, for callers that need a ResponseFieldMapper object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default lets callers build an instance without supplying it; when read from a
   * response it takes the server's value.
   */
  data class LoginWithAuthCode(
    val __typename: String = "LoginWithAuthCode",
    val accessToken: String,
    val refreshToken: String
  ) {
    /**
     * Indices 0, 1 and 2 follow the RESPONSE_FIELDS order: type name, access token, refresh token.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      with(writer) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], accessToken)
        writeString(RESPONSE_FIELDS[2], refreshToken)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, false, null)
              )

      /**
       * Each `!!` throws when its string is absent or null, so a response lacking accessToken
       * fails parsing rather than producing a null token.
       */
      operator fun invoke(reader: ResponseReader): LoginWithAuthCode {
        return LoginWithAuthCode(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        accessToken = reader.readString(RESPONSE_FIELDS[1])!!,
        refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> =
          object : ResponseFieldMapper<LoginWithAuthCode> {
        override fun map(responseReader: ResponseReader): LoginWithAuthCode = invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"

    /**
     * Minified once at class initialization; the escaped \$ keeps Kotlin from reading
     * $refreshToken as a string template.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("query LoginWithAuthCodeQuery(\$refreshToken:String!) {\n"
        + "  loginWithAuthCode(refreshToken: \$refreshToken) {\n"
        + "    __typename\n" + "    accessToken\n" + "    refreshToken\n" + "  }\n" + "}")

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginWithAuthCodeQuery"
    }
  }
}
