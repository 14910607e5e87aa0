/*
 * Describes one GraphQL mutation that sends customer, order and card details in a single
 * payAndSaveCard call and reads back a url, message, order number and amount. The constructor
 * properties are the variables: valueMap and marshaller both emit them, leaving out saveCard and
 * consentType unless their Input is defined. OperationRequestBodyComposer builds request bodies
 * from this object, the minified QUERY_DOCUMENT and the variables. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data and then
 * PayAndSaveCard from a ResponseReader. Field names in QUERY_DOCUMENT, the RESPONSE_FIELDS arrays
 * and the variable writers must stay in step, because each side looks values up by those names.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only saveCard and consentType are wrapped in Input and default to Input.absent(), so only those
 * two may be omitted. As a data class, equals and hashCode cover all fifteen properties.
 */
data class PayAndSaveCardMutation(val customer: Customer, val nameOnCard: String, val orderNumber: String, val amount: Double, val cvv: String, val checksum: String, val base64Request: String, val postPaymentUrl: PaymentCallbackInput, val saveCard: Input<Boolean> = Input.absent(),
                  val accountKey: String, val merchantKey: String, val cardNumber: String, val nickname: String, val expiry: CardExpiryInput, val consentType: Input<ConsentType> = Input.absent()) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so iterating valueMap yields the variables in
            // the same order as the query's declaration list.
            val result: MutableMap<String, Any?> = LinkedHashMap()
            result["customer"] = customer
            result["nameOnCard"] = nameOnCard
            result["orderNumber"] = orderNumber
            result["amount"] = amount
            result["cvv"] = cvv
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            // Optional inputs are only sent when they were defined
            if (saveCard.defined) {
                // A defined Input can still hold null, which puts an explicit null under the key
                // instead of leaving the key out.
                result["saveCard"] = saveCard.value
            }
            result["accountKey"] = accountKey
            result["merchantKey"] = merchantKey
            result["cardNumber"] = cardNumber
            result["nickname"] = nickname
            result["expiry"] = expiry
            // An absent consentType leaves the key out entirely, so the variable counts as not
            // provided rather than null.
            if (consentType.defined) {
                result["consentType"] = consentType.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Nested input types (customer, postPaymentUrl, expiry) are written through their own
            // marshallers via writeObject. Scalars use typed writers, and amount goes out as a
            // double.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("nameOnCard", nameOnCard)
                writer.writeString("orderNumber", orderNumber)
                writer.writeDouble("amount", amount)
                writer.writeString("cvv", cvv)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                if (saveCard.defined) {
                    // A defined null saveCard reaches writeBoolean as null.
                    writer.writeBoolean("saveCard", saveCard.value)
                }
                writer.writeString("accountKey", accountKey)
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("cardNumber", cardNumber)
                writer.writeString("nickname", nickname)
                writer.writeObject("expiry", expiry.marshaller())
                if (consentType.defined) {
                    // The enum is sent as its rawValue string. For a defined null consentType, the
                    // ?. operator yields null instead of throwing.
                    writer.writeString("consentType", consentType.value?.rawValue)
                }
            }
        }
    }

    /**
     * Returns the same literal as OPERATION_ID. The two strings are written separately, so editing
     * one without the other makes them disagree.
     */
    override fun operationId(): String {
        return "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data is both the raw and the wrapped type of this Mutation, so the value, or null, passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Hands the reader for the top-level data object to Data.invoke, which in turn builds
        // PayAndSaveCard.
        return ResponseFieldMapper { responseReader: ResponseReader -> Data.Companion.invoke(responseReader) }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The other three parse overloads all end here. The parser reads the JSON reply, uses
     * responseFieldMapper for the data part and returns it wrapped in a Response.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(
                source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and delegates to
        // the source overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * compose(this, false, true, adapters) sets autoPersistQueries to false and withQueryDocument
     * to true. The body therefore carries the full minified query text and the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes both flags straight to the composer. The two shorter overloads fix them at false and
     * true.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val payAndSaveCard: PayAndSaveCard) : Operation.Data {

        /**
         * Writes through the same RESPONSE_FIELDS entry that Data.invoke reads, so reading and
         * writing agree on the field name and arguments.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
            }
        }

        companion object {
            /**
             * Describes the single root field. Each argument refers to the variable of the same
             * name, and the literal version V2 matches the one hardcoded in QUERY_DOCUMENT. false
             * marks the field non-optional, and null means it has no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("payAndSaveCard", "payAndSaveCard", mapOf(
                            "customer" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "customer"
                            ),
                            "nameOnCard" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nameOnCard"
                            ),
                            "orderNumber" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "orderNumber"
                            ),
                            "amount" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "amount"
                            ),
                            "cvv" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "cvv"
                            ),
                            "checksum" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "postPaymentUrl" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "postPaymentUrl"
                            ),
                            "saveCard" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "saveCard"
                            ),
                            "accountKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "merchantKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "cardNumber" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "cardNumber"
                            ),
                            "nickname" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nickname"
                            ),
                            "expiry" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "expiry"
                            ),
                            "consentType" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "consentType"
                            ),
                            "version" to "V2"
                    ), false, null)
            )

            /**
             * The !! throws NullPointerException when the reply holds no payAndSaveCard value.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        reader.readObject(RESPONSE_FIELDS[0]) { reader1: ResponseReader -> PayAndSaveCard.Companion.invoke(reader1) }!!
                )
            }
        }
    }

    data class PayAndSaveCard(val __typename: String, val url: String, val message: String, val dPOrderNumber: String,
                              val amount: Double) {
        /**
         * Writes the five fields by index 0 to 4. Each index must match the same position in
         * RESPONSE_FIELDS and in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], url)
                writer.writeString(RESPONSE_FIELDS[2], message)
                writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
                writer.writeDouble(RESPONSE_FIELDS[4], amount)
            }
        }

        companion object {
            /**
             * Both marshaller and invoke address these entries by index, so reordering them breaks
             * both. The response key DPOrderNumber keeps its capital D, while the property is
             * dPOrderNumber.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null)
            )

            /**
             * Every read is followed by !!, so a missing or null field, such as a null message,
             * throws NullPointerException instead of yielding a partial object.
             */
            operator fun invoke(reader: ResponseReader): PayAndSaveCard {
                return PayAndSaveCard(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])!!,
                        reader.readString(RESPONSE_FIELDS[3])!!,
                        reader.readDouble(RESPONSE_FIELDS[4])!!
                )
            }
        }
    }

    companion object {
        /**
         * Same value as operationId(), but readable without an instance.
         */
        const val OPERATION_ID = "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"
        /**
         * Built once, when the companion object loads. QueryDocumentMinifier collapses the
         * whitespace, so the newlines and indentation only aid reading. Each dollar sign is
         * escaped so Kotlin does not read $customer and the others as string templates. saveCard
         * and consentType lack the ! that marks the other variables as required, matching their
         * Input wrappers.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation payAndSaveCardMutation(\$customer: Customer!, \$nameOnCard: String!, \$orderNumber: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request : String!, \$postPaymentUrl: PaymentCallbackInput!, \$saveCard: Boolean, \$accountKey: String!, \$merchantKey: String!, \$cardNumber: String!, \$nickname: String!, \$expiry: CardExpiryInput!, \$consentType:ConsentType) {\n" +
                "  payAndSaveCard(customer: \$customer, nameOnCard: \$nameOnCard, orderNumber: \$orderNumber, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request : \$base64Request, postPaymentUrl: \$postPaymentUrl, saveCard: \$saveCard, accountKey: \$accountKey, merchantKey: \$merchantKey, cardNumber: \$cardNumber, nickname: \$nickname, expiry: \$expiry, consentType:\$consentType, version: V2) {\n" +
                "    __typename\n" +
                "    url\n" +
                "    message\n" +
                "    DPOrderNumber\n" +
                "    amount\n" +
                "  }\n" +
                "}")
        /**
         * Must match the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "payAndSaveCardMutation"
            }
        }
    }
}
