/*
 * Builds a GraphQL mutation that sends a mobile number and an OTP, plus optional app info, and
 * reads back a typed result. The mutation object provides its variables both as a map and through
 * a marshaller, along with the minified query document and the operation name.
 * OperationRequestBodyComposer builds request bodies from this object. Responses go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data then reads
 * the nested VerifyMobileValidateOTP from its RESPONSE_FIELDS. The marshallers on Data and on the
 * nested type write those same fields back, in the same order.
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

data class VerifyMobileValidateOTPMutation(
  val mobileNumber: String,
  val otp: String,
  val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<VerifyMobileValidateOTPMutation.Data, VerifyMobileValidateOTPMutation.Data,
    Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["mobileNumber"] = this@VerifyMobileValidateOTPMutation.mobileNumber
      result["otp"] = this@VerifyMobileValidateOTPMutation.otp
      // appInfo is only sent when it was explicitly set
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        result["appInfo"] = this@VerifyMobileValidateOTPMutation.appInfo.value
      }
      return result
    }

    // Writes the same keys as valueMap. If appInfo is defined with a null value, the key is still
    // written, with a null marshaller; an absent appInfo writes no key at all.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("mobileNumber", this@VerifyMobileValidateOTPMutation.mobileNumber)
      writer.writeString("otp", this@VerifyMobileValidateOTPMutation.otp)
      if (this@VerifyMobileValidateOTPMutation.appInfo.defined) {
        writer.writeObject("appInfo", this@VerifyMobileValidateOTPMutation.appInfo.value?.marshaller())
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Both type parameters are Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { Data.invoke(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into an okio Buffer and pass it to the BufferedSource
   * parser. The overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Following the parameter order of the three-argument overload, false turns off
   * autoPersistQueries and true includes the full query document.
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

  data class Data(
    val verifyMobileValidateOTP: VerifyMobileValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], verifyMobileValidateOTP?.marshaller())
    }

    companion object {
      /**
       * Each argument of the field points by name to an operation variable. The true flag marks
       * the field as nullable, which matches the nullable property.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("verifyMobileValidateOTP", "verifyMobileValidateOTP",
              mapOf<String, Any>("mobileNumber" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "mobileNumber"), "otp" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "otp"), "appInfo" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "appInfo")), true, null)
      )

      /**
       * A null field in the response gives Data(null) rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data  {
        return Data(
          reader.readObject<VerifyMobileValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
            VerifyMobileValidateOTP.invoke(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }
    }
  }

  data class VerifyMobileValidateOTP(
    val __typename: String = "MobileVerifyOTPResponse",
    val successful: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], successful)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("successful", "successful", null, false, null)
      )

      /**
       * Both fields are declared non-null, so if either is missing in the response, !! throws a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): VerifyMobileValidateOTP  {
        return VerifyMobileValidateOTP(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<VerifyMobileValidateOTP> =
          ResponseFieldMapper.invoke { VerifyMobileValidateOTP.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ae8f6f00be41b07d707d7cddbd7e2c27114da91e84dbeb041fb2f00abd3939db"

    /**
     * The document is minified once, when the companion object is initialised. The \$ escapes stop
     * Kotlin string templating, so the GraphQL variable syntax is kept literally.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation verifyMobileValidateOTP(\$mobileNumber: String!, \$otp: String!, \$appInfo: AppInfoRequest) {\n" +
        "  verifyMobileValidateOTP(mobileNumber: \$mobileNumber, otp: \$otp, appInfo: \$appInfo) {\n" +
        "    __typename\n" +
        "    successful\n" +
        "  }\n" +
        "}"
    )

    /**
     * Returns the same name that the mutation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "verifyMobileValidateOTP"
    }
  }
}
