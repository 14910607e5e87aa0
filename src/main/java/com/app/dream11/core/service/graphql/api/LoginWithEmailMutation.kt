/*
 * Defines the Apollo GraphQL mutation that logs in with an email and password, plus optional UTM
 * parameters. For a request, the constructor arguments become variables through `valueMap` or the
 * input marshaller, and `composeRequestBody` combines them with `QUERY_DOCUMENT`. For a response,
 * the `parse` overloads hand the bytes to `SimpleOperationResponseParser`, which uses
 * `responseFieldMapper` to build `Data` and then the nested `Login`. The response marshallers
 * write fields in the same order the readers expect. `utmParams` is sent only when it is defined.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Input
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
import okio.ByteString
import com.apollographql.apollo.api.Operation

/**
 * Equality and copying cover all three arguments. `utmParams` defaults to absent, so a plain email
 * and password login sends no UTM key at all.
 */
data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its argument unchanged, because the operation's data type and its wrapped type are
   * both `Data`.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): LoginWithEmailMutation.Data = Data(responseReader)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["email"] = email
        result["password"] = password
        // An absent Input leaves the key out entirely. A defined Input whose value is null still
        // adds `utmParams` with a null value.
        if (utmParams.defined) {
          result["utmParams"] = utmParams.value
        }
        return result
      }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override
      fun marshal(writer: InputFieldWriter) {
        writer.writeString("email", email)
        writer.writeString("password", password)
        if (utmParams.defined) {
          // The safe call passes a null marshaller when the defined value is null, so the field is
          // still written instead of skipped.
          writer.writeObject("utmParams", (utmParams.value)?.marshaller())
        }
      }
    }
  }

  data class Data(
    val login: Login
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override
      fun marshal(writer: ResponseWriter) {
        // Index 0 is the only entry, `login`. The writer and `invoke` must both use the same
        // index.
        writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
      }
    }

    companion object {
      /**
       * Each argument points to a variable by name, so these names must match the keys written by
       * `valueMap` and the marshaller. Renaming one side breaks the link.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
            "login", "login", mapOf<String, Any>(
              "email" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "email"),
              "password" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "password"),
              "utmParams" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "utmParams")), false, null)
      )

      /**
       * The field is declared non-optional, and `!!` throws a NullPointerException if the response
       * has no `login` object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          login = reader.readObject<Login>(RESPONSE_FIELDS[0]) { reader ->
          Login(reader)
        }!!
        )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override
      fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], accessToken)
      }
    }

    companion object {
      /**
       * `marshal` and `invoke` both address these four entries by position 0 to 3. Reordering the
       * array without updating both would swap token values.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("msg", "msg", null, false, null),
        ResponseField.forString("refreshToken", "refreshToken", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Every field is required, so any null string from the reader makes the matching `!!` throw.
       * No partial `Login` is ever returned.
       */
      operator fun invoke(reader: ResponseReader): Login = Login(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          msg = reader.readString(RESPONSE_FIELDS[1])!!,
          refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
          accessToken = reader.readString(RESPONSE_FIELDS[3])!!
        )

      fun Mapper(): ResponseFieldMapper<Login> = object : ResponseFieldMapper<Login> {
        override fun map(responseReader: ResponseReader): Login = Login(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * Minification runs once, when the companion is initialised. `${'$'}` yields a literal dollar
     * sign inside the raw string, which keeps the GraphQL variable names intact.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation loginWithEmail(${'$'}email: String!, ${'$'}password: String!, ${'$'}utmParams: UTMParamsRequest) {
        |  login(email:${'$'}email, password:${'$'}password, utmParams:${'$'}utmParams) {
        |    __typename
        |    msg
        |    refreshToken
        |    accessToken
        |  }
        |}""".trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }

  /**
   * The two flags turn off auto-persisted queries and include the full query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio `Buffer` so that the `BufferedSource` overload can do the
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
}
