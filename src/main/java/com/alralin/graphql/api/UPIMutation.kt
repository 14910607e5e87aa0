/*
 * Defines a GraphQL mutation named UPI. It sends nine order and payment values to createUPIOrder
 * and reads back the order's typename, transaction reference number and an optional request JSON
 * string. The constructor values feed the variables object, which both lists them by name and
 * writes them through an InputFieldMarshaller. composeRequestBody passes the operation to
 * OperationRequestBodyComposer together with the minified QUERY_DOCUMENT. Every parse overload
 * ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data and then
 * CreateUPIOrder.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor parameter matches one dollar-variable declared in QUERY_DOCUMENT. Adding or
 * renaming one means changing the constructor, valueMap, marshaller and the document together.
 * Equality and hashCode come from these nine values only, because variables is declared in the
 * body.
 */
data class UPIMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double,
val checksum: String, val base64Request: String, val customer: Customer, val postPaymentUrl: PaymentCallbackInput,
val paymentInstrument: PaymentInstrument) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables > {
  @Transient
  
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys use the same names the query declares. customer and postPaymentUrl go in as their input
    // objects and paymentInstrument as the enum itself, not in the written forms that marshaller
    // produces.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      result["paymentInstrument"] = paymentInstrument

      return result
    }
    
    // Writes the variables into the request JSON. amount goes out as a double to match the Float!
    // type, and customer and postPaymentUrl are nested through their own marshallers.
    // paymentInstrument is sent as its rawValue text.
    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
                  writer.writeString("accountKey", accountKey)
                  writer.writeString("merchantKey", merchantKey)
                  writer.writeString("orderNumber", orderNumber)
                  writer.writeDouble("amount", amount)
                  writer.writeString("checksum", checksum)
                  writer.writeString("base64Request", base64Request)
                  writer.writeObject("customer", customer.marshaller())
                  writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                  writer.writeString("paymentInstrument", paymentInstrument.rawValue)
              }
    }
  }
  
  /**
   * Holds the createUPIOrder selection. __typename and transactionRefNumber are non-null and
   * requestJsonString may be null, matching the false and true optional flags in RESPONSE_FIELDS.
   */
  @Suppress("NAME_SHADOWING")
  public data class CreateUPIOrder(public val __typename: String, public val transactionRefNumber: String,
  public val requestJsonString: String?) {
    
    /**
     * Mirrors invoke, so indexes 0, 1 and 2 must name the same fields in both, in the order set by
     * the init block.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
            writer.writeString(RESPONSE_FIELDS[2], requestJsonString)
          }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>
    
      /**
       * Each field is read through its ResponseField. The !! on the first two throws if the server
       * omits them or sends null, while a missing requestJsonString simply yields null.
       */
      public operator fun invoke(reader: ResponseReader): CreateUPIOrder {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val requestJsonString = reader.readString(RESPONSE_FIELDS[2])
        return CreateUPIOrder(__typename = __typename, transactionRefNumber = transactionRefNumber, requestJsonString
            = requestJsonString)
      }

      init {
        // The forString arguments are response name, field name, arguments (none here), the
        // optional flag and conditions. The order of this array fixes the indexes used by invoke
        // and marshaller.
        RESPONSE_FIELDS = arrayOf(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null), 
          ResponseField.Companion.forString("transactionRefNumber", "transactionRefNumber", null, false, null), 
          ResponseField.Companion.forString("requestJsonString", "requestJsonString", null, true, null)
        )
      }
    }
  }
  
  /**
   * Root of the response, holding a single non-null createUPIOrder object.
   */
  @Suppress("NAME_SHADOWING")
  public data class Data(public val createUPIOrder: CreateUPIOrder) : Operation.Data {
    
    public override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createUPIOrder.marshaller())
          }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField>
    
      public operator fun invoke(reader: ResponseReader): Data {
        // Reading the nested object is delegated to CreateUPIOrder.invoke. The !! makes a null or
        // absent createUPIOrder throw instead of producing a Data.
        val createUPIOrder = reader.readObject<CreateUPIOrder>(RESPONSE_FIELDS[0]) { reader ->
                  CreateUPIOrder.invoke(reader)
                }!!
                
        return Data(createUPIOrder = createUPIOrder)
      }

      init {
        // This argument map mirrors the createUPIOrder call in QUERY_DOCUMENT. Each entry of kind
        // Variable points at a variable by name, and version is the literal V2 that is also
        // written into the document. The two are kept in step by hand.
        RESPONSE_FIELDS = arrayOf(ResponseField.Companion.forObject("createUPIOrder", "createUPIOrder", mutableMapOf<String, Any>(
                    "orderNumber" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "orderNumber"), 
                    "amount" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "amount"), 
                    "checksum" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "checksum"), 
                    "base64Request" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "base64Request"), 
                    "accountKey" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "accountKey"), 
                    "merchantKey" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "merchantKey"), 
                    "customer" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "customer"), 
                    "postPaymentUrl" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "postPaymentUrl"), 
                    "paymentInstrument" to mutableMapOf<String, Any>(
                        "kind" to "Variable", 
                        "variableName" to "paymentInstrument"), 
                    "version" to "V2"
                  ), false, null))
      }
    }
  }

  public override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  public override fun variables(): Operation.Variables {
    return variables
  }

  public override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * Supplies the mapper that the response parser applies to the data object of a response to get
   * Data.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { responseReader ->
      Data.invoke(responseReader)
    }
  }

  /**
   * Every other parse overload ends here. They only wrap a ByteString in a Buffer or fill in
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
    val source = Buffer()
    .write(byteString)
    
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * Always includes the full query text and never asks for automatic persisted queries. The
   * three-argument overload lets callers choose both.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters)
  }

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT for the scalar conversion.
   */
  public override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
  }

  public override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersist, withQueryDocument =
        withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
  }

  /**
   * Returns the fixed OPERATION_ID string kept in the companion.
   */
  public override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * The data type needs no wrapper, so the value, including null, is returned as given.
   */
  public override fun wrapData(data: Data?): Data? {
    return data
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"
    
    /**
     * The document is minified once, when the companion is first used. ${'$'} inserts a literal
     * dollar sign so Kotlin does not treat the variable names as string templates.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UPI(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}paymentInstrument: PaymentInstrument!) {\n"
        + "  createUPIOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, paymentInstrument: ${'$'}paymentInstrument, version: V2) {\n"
        + "    __typename\n"
        + "    transactionRefNumber\n"
        + "    requestJsonString\n"
        + "  }\n"
        + "}"
        )
    
    /**
     * The name reported for the operation matches the word after mutation in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String {
        return "UPI"
      }
    }
  }
}
