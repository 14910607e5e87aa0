/*
 * Builds an Apollo GraphQL mutation that sends a mobile number, plus an optional site and app
 * info, to the verifyMobileSendOTP field and reads back a typename and a successful string. The
 * constructor properties feed the variables object, which exposes them both as a map and through a
 * marshaller. Only Inputs that are defined are sent. Parsing runs from
 * SimpleOperationResponseParser through responseFieldMapper into Data.invoke, then
 * VerifyMobileSendOTP.invoke. By default the request body includes the query document and does not
 * use auto-persisted queries.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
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
import okio.ByteString

data class VerifyMobileSendOTPMutation(
  val mobileNumber: String,
  val site: Input<String> = Input.absent(),
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileSendOTPMutation.Data, VerifyMobileSendOTPMutation.Data, Operation.Variables>
    {
  /**
   * Marked transient so Java serialization skips this field. The object has no state of its own
   * and reads the enclosing instance's constructor properties each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = mobileNumber
      // An absent Input leaves the key out entirely. A defined Input whose value is null still
      // adds the key with a null value, so the server can tell "not sent" from "sent as null".
      if (site.defined) {
        result["site"] = site.value
      }
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    // Must write the same keys under the same conditions as valueMap, or the JSON request body and
    // the variable map will disagree.
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          writer.writeString("mobileNumber", mobileNumber)
          if (site.defined) {
            writer.writeString("site", site.value)
          }
          if (appInfo.defined) {
            // If appInfo is defined but null, the marshaller is null, so an explicit null object
            // is written.
            writer.writeObject("appInfo", appInfo.value?.marshaller())
          }
        }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId() : String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this to turn the reader positioned at "data" into a Data instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an Okio Buffer and delegates to the BufferedSource overload, so both paths
   * share one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean no auto-persisted-query hash only and the full query document included. This is
   * the same as the no-argument overload, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is used as both the raw and the wrapped type, so wrapping is the identity.
   */
  override fun wrapData(data: Data?): Data? = data

  @Suppress("UNCHECKED_CAST")
  data class Data(
    val verifyMobileSendOTP: VerifyMobileSendOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileSendOTP?.marshaller())
    }

    companion object {
      /**
       * Each argument points at a variable by name, so the field's arguments are taken from the
       * variables map. The field is marked optional, so null is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("verifyMobileSendOTP", "verifyMobileSendOTP", mapOf("mobileNumber"
            to mapOf("kind" to "Variable",
          "variableName" to "mobileNumber"),
        "site" to mapOf("kind" to "Variable",
            "variableName" to "site"),
        "appInfo" to mapOf("kind" to "Variable",
            "variableName" to "appInfo")), true, null)
      )

      /**
       * readObject yields null when the server returns null for the field, which the nullable
       * property allows.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          verifyMobileSendOTP = readObject<VerifyMobileSendOTP>(RESPONSE_FIELDS[0]) { reader ->
            VerifyMobileSendOTP.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }
  }

  data class VerifyMobileSendOTP(
    val __typename: String = "LoginVerifyMobileResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      /**
       * The marshaller and invoke read this array by index, so its order must stay typename first,
       * successful second.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("successful", "successful", null, false, null)
      )

      /**
       * Both fields are declared non-null, so a missing or null value in the response throws a
       * NullPointerException at the !! operators.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileSendOTP = reader.run {
        VerifyMobileSendOTP(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          successful = readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileSendOTP> = ResponseFieldMapper {
        VerifyMobileSendOTP.invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ce155a144b8765af74ef8803307a1ca3fdf95ab70a0d2392922e524b42b78a60"

    /**
     * ${'$'} puts a literal dollar sign into the raw string for each GraphQL variable. trimMargin
     * removes the leading bars, and the minifier then collapses the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation verifyMobileSendOTP(${'$'}mobileNumber: String!, ${'$'}site: String, ${'$'}appInfo: AppInfoRequest) {
        |  verifyMobileSendOTP(mobileNumber: ${'$'}mobileNumber, site: ${'$'}site, appInfo: ${'$'}appInfo) {
        |    __typename
        |    successful
        |  }
        |}
        """.trimMargin())

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileSendOTP"
    }
  }
}
