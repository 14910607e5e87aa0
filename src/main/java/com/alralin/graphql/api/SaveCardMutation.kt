/*
 * Builds a GraphQL mutation that sends card and customer details to a saveCard field and turns the
 * reply into typed objects. The constructor values feed the variables object, which exposes them
 * both as a map and through a marshaller that writes them as request input. composeRequestBody
 * hands the whole operation to OperationRequestBodyComposer. On the way back, every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data, and Data
 * reads one nested SaveCard. The four optional inputs are written only when defined, so an unset
 * one never appears in the request.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input as onActivityResult
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

/**
 * Required inputs are plain values; nameOnCard, nickname, landingSource and consentType are
 * onActivityResult wrappers that default to absent, so callers may omit them.
 */
data class SaveCardMutation(
    val merchantKey: String,
    val accountKey: String,
    val cardNumber: String,
    val nameOnCard: onActivityResult<String> = onActivityResult.absent(),
    val nickname: onActivityResult<String> = onActivityResult.absent(),
    val customer: Customer,
    val expiry: CardExpiryInput,
    val checksum: String,
    val base64Request: String,
    val landingSource: onActivityResult<String> = onActivityResult.absent(),
    val consentType: onActivityResult<ConsentType> = onActivityResult.absent()
) : Mutation<SaveCardMutation.Data, SaveCardMutation.Data, onRequestPermissionsResult.Variables> {
  @Transient
  private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
    // Optional inputs are only sent when they were set.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["cardNumber"] = cardNumber
      // For example, with nameOnCard left at its default, defined is false and the map gets no
      // nameOnCard key at all; a defined input whose value is null still adds the key, mapped to
      // null.
      if (nameOnCard.defined) {
        result["nameOnCard"] = nameOnCard.value
      }
      if (nickname.defined) {
        result["nickname"] = nickname.value
      }
      // customer and expiry go into the map as their input objects, while the marshaller below
      // writes them through their own marshallers.
      result["customer"] = customer
      result["expiry"] = expiry
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      if (landingSource.defined) {
        result["landingSource"] = landingSource.value
      }
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes fields in the same order and under the same names as valueMap, and these names must
    // match the variables declared in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("merchantKey", merchantKey)
          writer.writeString("accountKey", accountKey)
          writer.writeString("cardNumber", cardNumber)
          if (nameOnCard.defined) {
            writer.writeString("nameOnCard", nameOnCard.value)
          }
          if (nickname.defined) {
            writer.writeString("nickname", nickname.value)
          }
          // Nested input objects are written through their own marshallers rather than as strings.
          writer.writeObject("customer", customer.marshaller())
          writer.writeObject("expiry", expiry.marshaller())
          writer.writeString("checksum", checksum)
          writer.writeString("base64Request", base64Request)
          if (landingSource.defined) {
            writer.writeString("landingSource", landingSource.value)
          }
          if (consentType.defined) {
            // The enum is sent as its rawValue string; the safe call writes null when consentType
            // is defined but holds null.
            writer.writeString("consentType", consentType.value?.rawValue)
          }
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, since both the data and wrapped type parameters of this Mutation
   * are Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): onRequestPermissionsResult.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response object the parser reads is turned into Data by the companion invoke of Data.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments, in the order of the three-argument overload below, turn off
   * automatic persisted queries and include the query document text.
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

  data class Data(
    val saveCard: SaveCard
  ) : onRequestPermissionsResult.Data {
    // Writes saveCard back out under the one response field it is read from.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], saveCard.marshaller())
    }

    companion object {
      /**
       * Each saveCard argument points to the variable with the same name, plus a fixed version of
       * V2, mirroring the query document; false marks saveCard as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("saveCard", "saveCard", mapOf(
            "merchantKey" to mapOf(
                "kind" to "Variable", 
                "variableName" to "merchantKey"), 
            "accountKey" to mapOf(
                "kind" to "Variable", 
                "variableName" to "accountKey"), 
            "cardNumber" to mapOf(
                "kind" to "Variable", 
                "variableName" to "cardNumber"), 
            "nameOnCard" to mapOf(
                "kind" to "Variable", 
                "variableName" to "nameOnCard"), 
            "nickname" to mapOf(
                "kind" to "Variable", 
                "variableName" to "nickname"), 
            "customer" to mapOf(
                "kind" to "Variable", 
                "variableName" to "customer"), 
            "expiry" to mapOf(
                "kind" to "Variable", 
                "variableName" to "expiry"), 
            "checksum" to mapOf(
                "kind" to "Variable", 
                "variableName" to "checksum"), 
            "base64Request" to mapOf(
                "kind" to "Variable", 
                "variableName" to "base64Request"), 
            "landingSource" to mapOf(
                "kind" to "Variable", 
                "variableName" to "landingSource"), 
            "consentType" to mapOf(
                "kind" to "Variable", 
                "variableName" to "consentType"), 
            "version" to "V2"), false, null)
      )

      /**
       * The !! throws a NullPointerException when saveCard is missing or null, because the field
       * is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val saveCard = reader.readObject<SaveCard>(RESPONSE_FIELDS[0]) { reader ->
          SaveCard.invoke(reader)
        }!!
        return Data(
          saveCard = saveCard
        )
      }
    }
  }

  /**
   * __typename is always required; token may be null.
   */
  data class SaveCard(
    val __typename: String,
    val token: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], token)
    }

    companion object {
      /**
       * The true flag on token marks it as optional, matching its String? type, while __typename
       * is marked false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("token", "token", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SaveCard {
        // The !! throws if __typename is missing, as the field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!

        val token = reader.readString(RESPONSE_FIELDS[1])

        return SaveCard(
          __typename = __typename,
          token = token
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SaveCardMutation"
    }

    /**
     * Variables without a trailing ! here are exactly the four onActivityResult inputs, and
     * saveCard selects __typename and token, which SaveCard reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SaveCardMutation(\$merchantKey: String!, \$accountKey: String!, \$cardNumber: String!, \$nameOnCard: String, \$nickname: String, \$customer: Customer!, \$expiry: CardExpiryInput!, \$checksum: String!, \$base64Request: String!, \$landingSource: String, \$consentType:ConsentType) {\n" +
        "  saveCard(merchantKey: \$merchantKey, accountKey: \$accountKey, cardNumber: \$cardNumber, nameOnCard: \$nameOnCard, nickname: \$nickname, customer: \$customer, expiry: \$expiry, checksum: \$checksum, base64Request: \$base64Request, landingSource: \$landingSource, consentType:\$consentType, version: V2) {\n" +
        "    __typename\n" +
        "    token\n" +
        "  }\n" +
        "}")

    /**
     * Constant identifier that operationId returns for this operation.
     */
    const val OPERATION_ID: String = "0d7d8e9b3085156333cf5ca29d20f946620f8e54c76166a4dc9e7301fe2a857e"
  }
}
