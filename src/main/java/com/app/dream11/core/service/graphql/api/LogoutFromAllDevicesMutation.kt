/*
 * Defines a GraphQL mutation that sends an optional appInfo argument and reads back one msg string
 * from the logoutFromAllDevices field. Requests are built by OperationRequestBodyComposer from
 * this operation, the minified QUERY_DOCUMENT and variablesObject. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper, then Data.invoke, then
 * LogoutFromAllDevices.invoke. Each nested type has a RESPONSE_FIELDS array whose indexes are
 * shared by its reader and its marshaller, so both must keep the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import com.apollographql.apollo.api.ScalarTypeAdapters as onSaveInstanceState
import okio.ByteString

/**
 * If appInfo is left at onActivityResult.absent(), it stays out of both the variable map and the
 * request body. A defined value that is null is still written, as an explicit null.
 */
data class LogoutFromAllDevicesMutation(
  val appInfo: onActivityResult<AppInfoRequest?> = onActivityResult.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data, onRequestPermissionsResult.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): onRequestPermissionsResult.Variables = variablesObject

  /**
   * Data serves as both the operation data and the wrapped result type, so it is returned
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

  /**
   * Parses the response read from [source] into [LogoutFromAllDevicesMutation.Data]
   * See [Data] for details of the GraphQL schema it maps from
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: onSaveInstanceState): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses the response held in [byteString] into [LogoutFromAllDevicesMutation.Data]
   * See [Data] for details of the GraphQL schema it maps from
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: onSaveInstanceState): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses onSaveInstanceState.DEFAULT, so no custom scalar adapters take part in parsing; the
   * ByteString overload below does the same.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, onSaveInstanceState.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, onSaveInstanceState.DEFAULT)

  /**
   * Same as the three-argument overload with autoPersistQueries false and withQueryDocument true,
   * so the full query text goes into the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: onSaveInstanceState): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, onSaveInstanceState.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: onSaveInstanceState
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class LogoutFromAllDevices(
    val __typename: String = "LogoutFromAllDevicesResponse",
    val msg: String
  ) {
    /**
     * Writes __typename at index 0 and msg at index 1, the same indexes invoke reads from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)
    }

    companion object {
      /**
       * Both fields pass false as the fourth argument, marking them non-optional, which matches
       * the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("msg", "msg", null, false, null)
          )

      /**
       * Reads the GraphQL fields of type [LogoutFromAllDevices] from the given reader
       * @throws NullPointerException Field value is absent in the response but this schema expects
       * it to be non-null
       */
      operator fun invoke(reader: ResponseReader): LogoutFromAllDevices {
        // A missing or null value throws NullPointerException here, and that exception propagates
        // out of the response parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val msg = reader.readString(RESPONSE_FIELDS[1])!!
        return LogoutFromAllDevices(
          __typename = __typename,
          msg = msg
        )
      }

      /**
       * Returns a mapper that reads [LogoutFromAllDevices] from the response
       */
      fun Mapper(): ResponseFieldMapper<LogoutFromAllDevices> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * logoutFromAllDevices is nullable because its ResponseField is declared optional (true), unlike
   * the fields inside LogoutFromAllDevices.
   */
  data class Data(
    val logoutFromAllDevices: LogoutFromAllDevices?
  ) : onRequestPermissionsResult.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], logoutFromAllDevices?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's appInfo argument to the operation variable named
       * appInfo, matching QUERY_DOCUMENT, so renaming either side breaks the link.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject(
              "logoutFromAllDevices", "logoutFromAllDevices", mapOf<String, Any>(
                      "appInfo" to mapOf("kind" to "Variable", "variableName" to "appInfo")
                    ), true, null
            )
          )

      /**
       * Reads the GraphQL fields of type [Data] from the given reader
       */
      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds the nested object from the sub-reader; when the field is null in the
        // response, logoutFromAllDevices becomes null instead.
        val logoutFromAllDevices = reader.readObject<LogoutFromAllDevices>(RESPONSE_FIELDS[0]) { reader ->
              LogoutFromAllDevices.invoke(reader)
            }
        return Data(
          logoutFromAllDevices = logoutFromAllDevices
        )
      }

      /**
       * Returns a mapper that reads [Data] from the response
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * Built once when the companion is initialised. trimMargin strips the leading pipes, and
     * ${'$'} yields a literal dollar sign, giving "mutation logoutFromAllDevices($appInfo:
     * AppInfoRequest)". The string is then minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
        |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
        |    __typename
        |    msg
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "logoutFromAllDevices"
    }
  }

  @Transient
  private val variablesObject: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // Only a defined input adds a key, so absent gives an empty map while defined-null gives
        // {"appInfo": null}.
        if (appInfo.defined) {
          put("appInfo", appInfo.value)
        }
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (appInfo.defined) {
          // When the defined value is null, the safe call passes null, so the writer emits an
          // explicit null object instead of skipping the field.
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
}
