/*
 * Builds, sends and decodes a GraphQL mutation that creates a UPI intent order, using Apollo's
 * runtime types. The data class holds the request inputs. Its private variables object turns them
 * into a value map and writes them through an input marshaller when the request body is composed.
 * Response bytes go through the parse overloads into SimpleOperationResponseParser. That parser
 * uses responseFieldMapper to build Data, then the nested CreateUPIIntentOrder, reading fields by
 * index from each companion's RESPONSE_FIELDS. The optional pspName is sent only when its Input is
 * defined, and the query always passes version V2 as a literal rather than a variable.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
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

/**
 * Every constructor argument except pspName maps to a non-null GraphQL variable. pspName defaults
 * to Input.absent(), so callers may skip it entirely.
 */
data class CreateUPIIntentOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double, val checksum: String, val base64Request: String, val customer: Customer, val postPaymentUrl: PaymentCallbackInput, val pspName: Input<String> = Input.absent()) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables> {
    public override fun operationId(): String = OPERATION_ID

    public override fun queryDocument(): String = QUERY_DOCUMENT

    public override fun name(): OperationName = OPERATION_NAME

    public override fun variables(): Operation.Variables = variables

    /**
     * The operation's data and wrapped data share one type, so wrapping returns the same object
     * unchanged.
     */
    public override fun wrapData(`data`: Data?): Data? = data

    /**
     * The parser calls this mapper with a reader positioned at the response's data object, and it
     * delegates to Data's companion invoke.
     */
    public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString is copied into a fresh okio Buffer, so all parse paths end in the
     * BufferedSource overload.
     */
    public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    public override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean the query document is not sent and automatic persisted queries
     * are on. The body then identifies the operation by OPERATION_ID rather than QUERY_DOCUMENT.
     */
    public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Lets a caller send the full document, for example when the server does not recognise the
     * persisted-query hash.
     */
    public override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

    /**
     * Result of the mutation; intentURL may be null, while __typename and transactionRefNumber are
     * required.
     */
    class CreateUPIIntentOrder(val __typename: String, val transactionRefNumber: String,
        val intentURL: String?) {
        // Writes the three fields in the same index order as RESPONSE_FIELDS, mirroring how invoke
        // reads them.
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
            writer.writeString(RESPONSE_FIELDS[2], intentURL)
        }

        // Combines field hashes with the usual 31 multiplier. A null intentURL contributes 0, so
        // two objects that equals treats as equal always hash alike.
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + transactionRefNumber.hashCode()
            result = 31 * result + (intentURL?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is CreateUPIIntentOrder) {
                if (this.__typename != other.__typename) {
                    return false
                }
                if (this.transactionRefNumber != other.transactionRefNumber) {
                    return false
                }
                if (this.intentURL != other.intentURL) {
                    return false
                }
                return true
            }
            return false
        }

        override fun toString(): String {
            return "CreateUPIIntentOrder(__typename=$__typename, transactionRefNumber=$transactionRefNumber, intentURL=$intentURL)"
        }

        companion object {
            /**
             * marshaller and invoke use these entries by position, so reordering them without
             * changing both would mismatch fields. Only intentURL is declared nullable (the fourth
             * argument, true).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false,
                  null),
              ResponseField.forString("intentURL", "intentURL", null, true, null)
            )

            /**
             * The !! on the two required fields throws NullPointerException if the server returns
             * null for them. A null intentURL is passed through as null.
             */
            operator fun invoke(responseReader: ResponseReader): CreateUPIIntentOrder {
                val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
                val transactionRefNumber = responseReader.readString(RESPONSE_FIELDS[1])!!
                val intentURL = responseReader.readString(RESPONSE_FIELDS[2])
                return CreateUPIIntentOrder(__typename, transactionRefNumber, intentURL)
            }
        }
    }

    /**
     * Root of the response. It holds only the createUPIIntentOrder object, so its equality and
     * hash come from that object alone.
     */
    class Data(val createUPIIntentOrder: CreateUPIIntentOrder) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
        }

        override fun hashCode(): Int {
            return createUPIIntentOrder.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other is Data) {
                if (this.createUPIIntentOrder != other.createUPIIntentOrder) {
                    return false
                }
                return true
            }
            return false
        }

        override fun toString(): String {
            return "Data(createUPIIntentOrder=$createUPIIntentOrder)"
        }

        companion object {
            /**
             * Each argument names the variable it is taken from, matching the keys produced by
             * valueMap. version is a fixed value "V2", matching the literal in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder", mapOf<String,
                  Any>("orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                  "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "checksum" to
                  mapOf("kind" to "Variable", "variableName" to "checksum"), "base64Request" to
                  mapOf("kind" to "Variable", "variableName" to "base64Request"), "accountKey" to
                  mapOf("kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to
                  mapOf("kind" to "Variable", "variableName" to "merchantKey"), "customer" to
                  mapOf("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to
                  mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "pspName" to
                  mapOf("kind" to "Variable", "variableName" to "pspName"), "version" to "V2"),
                  false, null)
            )

            /**
             * readObject hands a nested reader to CreateUPIIntentOrder.invoke. The trailing !!
             * throws if the whole object comes back null, even though the field is declared
             * non-null.
             */
            operator fun invoke(responseReader: ResponseReader): Data {
                val createUPIIntentOrder = responseReader.readObject<CreateUPIIntentOrder>(RESPONSE_FIELDS[0])
                        { reader ->
                    CreateUPIIntentOrder.invoke(reader)
                }!!
                return Data(createUPIIntentOrder)
            }
        }
    }

    /**
     * Marked transient so the anonymous object, which captures this instance's properties, is left
     * out of Java serialization of the data class.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys match the variable names in QUERY_DOCUMENT. With pspName absent, the key is left
        // out entirely. With pspName defined as null, the key is present with a null value, so an
        // explicit null is sent.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["customer"] = customer
            result["postPaymentUrl"] = postPaymentUrl
            if (pspName.defined) {
                result["pspName"] = pspName.value
            }
            return result
        }

        // Writes the same keys as valueMap. Customer and PaymentCallbackInput supply their own
        // marshallers, so their nested fields are written by those types.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("orderNumber", orderNumber)
                // amount is a Kotlin Double, written to match the GraphQL Float! type in the
                // query.
                writer.writeDouble("amount", amount)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("customer", customer.marshaller())
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                // Same defined check as valueMap, so both views of the variables agree on whether
                // pspName is present.
                if (pspName.defined) {
                    writer.writeString("pspName", pspName.value)
                }
            }
        }
    }

    companion object {
        /**
         * Hash that identifies the query document on the server and is sent in its place when
         * persisted queries are used. It must change whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID: String = "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation createUPIIntentOrder(\u0024accountKey: String!, \u0024merchantKey: String!, \u0024orderNumber: String!, \u0024amount: Float!, \u0024checksum: String!, \u0024base64Request: String!, \u0024customer: Customer!, \u0024postPaymentUrl: PaymentCallbackInput!, \u0024pspName: String) {\n  createUPIIntentOrder(orderNumber: \u0024orderNumber, amount: \u0024amount, checksum: \u0024checksum, base64Request: \u0024base64Request, accountKey: \u0024accountKey, merchantKey: \u0024merchantKey, customer: \u0024customer, postPaymentUrl: \u0024postPaymentUrl, pspName: \u0024pspName, version: V2) {\n    __typename\n    transactionRefNumber\n    intentURL\n  }\n}")

        /**
         * Must equal the operation name inside QUERY_DOCUMENT, createUPIIntentOrder.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createUPIIntentOrder"
        }
    }
}
