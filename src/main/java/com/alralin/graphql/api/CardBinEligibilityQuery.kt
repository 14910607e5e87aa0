/*
 * Sends a GraphQL query that asks the server for card BIN details for a given merchant and
 * account, and turns the JSON reply into nested immutable Kotlin objects. The query instance holds
 * the six variables. Its private variables object feeds them to the Apollo request composer, which
 * pairs them with either the minified query text or the operation id. On the way back, parse hands
 * the bytes to the Apollo response parser, which goes through responseFieldMapper and walks down
 * Data, CardBinDetails and every nested type through their companion invoke readers. Each nested
 * type pairs a private RESPONSE_FIELDS table with a marshaller that writes the same fields back at
 * the same indices, so the reader, the writer and the query text must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.alralin.graphql.type.BinDetailsPaymentFlow
import com.alralin.graphql.type.ConsentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor properties are the query variables: five required strings and paymentFlow.
 * paymentFlow defaults to Input.absent(), so callers that leave it out send no paymentFlow key at
 * all.
 */
data class CardBinEligibilityQuery(
    val merchantKey: String,
    val accountKey: String,
    val cardBin: String,
    val checksum: String,
    val base64Request: String,
    val paymentFlow: Input<BinDetailsPaymentFlow> = Input.absent()
) : Query<CardBinEligibilityQuery.Data, CardBinEligibilityQuery.Data, Operation.Variables> {
    /**
     * Returns the constant id, which the composer sends in place of, or alongside, the query text
     * when automatic persisted queries are requested.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the text minified once in the companion, so every request reuses the same string and
     * no request pays for minifying again.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Always reports "CardBinEligibility", which matches the name after the query keyword in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The raw data type and the wrapped type are the same class here, so the parsed Data passes
     * through unchanged, null included.
     */
    override fun wrapData(data: CardBinEligibilityQuery.Data?): CardBinEligibilityQuery.Data? {
        return data
    }

    /**
     * Gives the response parser its entry into the tree: each ResponseReader goes to Data.invoke,
     * which reads the root field and descends from there.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    /**
     * Returns the one variables object created with this instance; its valueMap and marshaller
     * read the constructor properties only when called.
     */
    override fun variables(): Operation.Variables {
        return this.variables
    }

    /**
     * Every other parse overload ends here; the Apollo parser reads the JSON body, builds Data
     * through responseFieldMapper and wraps the result in a Response. An IOException from reading
     * the source propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a fresh okio Buffer so the source-based overload above can read
        // them.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Falls back to the default scalar adapters, which is enough here because every field in
        // this query is a built-in String, Int or Boolean scalar or an enum.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // The shortest path runs parse(byteString), then parse(byteString, DEFAULT), then
        // parse(Buffer, DEFAULT), and finally SimpleOperationResponseParser.parse.
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Defaults to no persisted-query hash and the full query document, so the request carries
        // the complete query text.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Same flags as the overload above but with DEFAULT adapters; keep the two pairs of flag
        // values in step.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller choose the flags. With autoPersistQueries true and withQueryDocument
        // false, the body carries OPERATION_ID and no query text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the reply. cardBinDetails is null when the server returns null for that field, which
     * its RESPONSE_FIELDS entry allows.
     */
    data class Data(
        val cardBinDetails: CardBinDetails?
    ) : Operation.Data {
        /**
         * Writes the root back in response shape. A null cardBinDetails writes null for the field
         * instead of calling a nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeObject(RESPONSE_FIELDS[0], cardBinDetails?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map ties each GraphQL argument to a variable by name, with values
             * resolved against the keys of valueMap. Note that the bin argument reads the cardBin
             * variable, so renaming that variable in QUERY_DOCUMENT or in valueMap means updating
             * this entry too.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "cardBinDetails", "cardBinDetails", mapOf<String, Any>(
                        "merchantKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                        ),
                        "accountKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                        ),
                        "bin" to mapOf<String, Any>("kind" to "Variable", "variableName" to "cardBin"),
                        "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"),
                        "base64Request" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                        ),
                        "paymentFlow" to mapOf<String, Any>(
                            "kind" to "Variable", "variableName" to "paymentFlow"
                        )
                    ), true, null
                )
            )

            /**
             * Reads the single root field. readObject calls CardBinDetails.invoke only when the
             * field holds an object; a JSON null yields a null property.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<CardBinDetails>(RESPONSE_FIELDS[0]) { reader -> CardBinDetails.invoke(reader) }
                )
            }
        }
    }

    /**
     * The main result. Four properties are non-null: __typename, bin, type and issuer. Every other
     * property is nullable and matches a field that RESPONSE_FIELDS flags as optional.
     */
    data class CardBinDetails(
        val __typename: String,
        val bin: String,
        val type: Type,
        val issuer: String,
        val health: Health?,
        val downHealthPolicy: DownHealthPolicy?,
        val supportsSubscription: Boolean?,
        val consentType: ConsentType?,
        val tokenisationMessages: TokenisationMessages?,
        val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
        val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
        val preSelectConsent: Boolean?
    ) {
        /**
         * Writes each property at its RESPONSE_FIELDS index. The indices here must match both the
         * table and the reader in invoke, or values land under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], bin)
                // type is non-null, so its marshaller is always called; the nullable nested
                // objects below use ?. and write null instead.
                writer.writeObject(RESPONSE_FIELDS[2], type.marshaller())
                writer.writeString(RESPONSE_FIELDS[3], issuer)
                writer.writeObject(RESPONSE_FIELDS[4], health?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], downHealthPolicy?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[6], supportsSubscription)
                // consentType goes out as its rawValue string, the same string form that invoke
                // reads back through ConsentType.safeValueOf.
                writer.writeString(RESPONSE_FIELDS[7], consentType?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[8], tokenisationMessages?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[9], tokenisationKnowMoreDetails?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10], tokenisationEnforcedConsentDetails?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[11], preSelectConsent)
            }
        }

        companion object {
            /**
             * Twelve entries in the order the marshaller and invoke use them. The fourth argument
             * is the nullable flag: false for indices 0 to 3 and true for 4 to 11.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("bin", "bin", null, false, null),
                ResponseField.forObject("type", "type", null, false, null),
                ResponseField.forString("issuer", "issuer", null, false, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forObject("downHealthPolicy", "downHealthPolicy", null, true, null),
                ResponseField.forBoolean("supportsSubscription", "supportsSubscription", null, true, null),
                ResponseField.forEnum("consentType", "consentType", null, true, null),
                ResponseField.forObject("tokenisationMessages", "tokenisationMessages", null, true, null),
                ResponseField.forObject(
                    "tokenisationKnowMoreDetails", "tokenisationKnowMoreDetails", null, true, null
                ),
                ResponseField.forObject(
                    "tokenisationEnforcedConsentDetails",
                    "tokenisationEnforcedConsentDetails",
                    null,
                    true,
                    null
                ),
                ResponseField.forBoolean("preSelectConsent", "preSelectConsent", null, true, null)
            )

            /**
             * Reads the fields in index order. The !! on indices 0 to 3 turns a missing or null
             * required field into a NullPointerException that aborts the whole parse; for example,
             * a reply with every field except issuer still fails. The enum arrives as a string and
             * is only mapped when non-null.
             */
            operator fun invoke(reader: ResponseReader): CardBinDetails {
                return CardBinDetails(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readObject<Type>(RESPONSE_FIELDS[2]) { reader -> Type.invoke(reader) }!!,
                    reader.readString(RESPONSE_FIELDS[3])!!,
                    reader.readObject<Health>(RESPONSE_FIELDS[4]) { reader -> Health.invoke(reader) },
                    reader.readObject<DownHealthPolicy>(
                        RESPONSE_FIELDS[5]
                    ) { reader ->
                        DownHealthPolicy.invoke(
                            reader
                        )
                    },
                    reader.readBoolean(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7])?.let { ConsentType.safeValueOf(it) },
                    reader.readObject<TokenisationMessages>(
                        RESPONSE_FIELDS[8]
                    ) { reader ->
                        TokenisationMessages.invoke(
                            reader
                        )
                    },
                    reader.readObject<TokenisationKnowMoreDetails>(
                        RESPONSE_FIELDS[9]
                    ) { reader ->
                        TokenisationKnowMoreDetails.invoke(
                            reader
                        )
                    },
                    reader.readObject<TokenisationEnforcedConsentDetails>(
                        RESPONSE_FIELDS[10]
                    ) { reader ->
                        TokenisationEnforcedConsentDetails.invoke(
                            reader
                        )
                    },
                    reader.readBoolean(RESPONSE_FIELDS[11])
                )
            }
        }
    }

    /**
     * All five properties are required, and the three lists must be present with no null items,
     * although an empty list is accepted.
     */
    data class Type(
        val __typename: String,
        val name: String,
        val cvvLength: List<Int>,
        val validLength: List<Int>,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                // writeList passes the items to the lambda as a nullable list, so the ?. guard
                // writes no items for a null list; cvvLength itself is never null here.
                writer.writeList(RESPONSE_FIELDS[2], cvvLength) { items, writer ->
                    items?.forEach { item -> writer.writeInt(item) }
                }
                writer.writeList(RESPONSE_FIELDS[3], validLength) { items, writer ->
                    items?.forEach { item -> writer.writeInt(item) }
                }
                // Each artwork item is written as a nested object through its own marshaller.
                writer.writeList(RESPONSE_FIELDS[4], artwork) { items, writer ->
                    items?.forEach { item -> writer.writeObject(item.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("cvvLength", "cvvLength", null, false, null),
                ResponseField.forList("validLength", "validLength", null, false, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * The !! after each readList rejects a missing list, and map { it!! } rejects any null
             * item. For example, cvvLength [3] gives listOf(3), [] gives an empty list, and [3,
             * null] throws a NullPointerException. Artwork items are read by readObject inside the
             * list reader.
             */
            operator fun invoke(reader: ResponseReader): Type {
                return Type(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<Int>(
                        RESPONSE_FIELDS[2]
                    ) { reader -> reader.readInt() }!!.map { it!! },
                    reader.readList<Int>(
                        RESPONSE_FIELDS[3]
                    ) { reader -> reader.readInt() }!!.map { it!! },
                    reader.readList<Artwork>(
                        RESPONSE_FIELDS[4]
                    ) { reader -> reader.readObject<Artwork> { reader -> Artwork.invoke(reader) } }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Selected under type with only __typename and src, so it carries fewer fields than Artwork1
     * and Artwork2.
     */
    data class Artwork(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            /**
             * Both entries are non-nullable, which is why invoke asserts both reads.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * message, textColor and backgroundColor are required; disablePayment and icon may be null.
     */
    data class Health(
        val __typename: String,
        val message: String,
        val disablePayment: Boolean?,
        val icon: Icon?,
        val textColor: String,
        val backgroundColor: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
                // A null disablePayment is written as null, not false, so a read followed by a
                // write keeps the difference.
                writer.writeBoolean(RESPONSE_FIELDS[2], disablePayment)
                writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], textColor)
                writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
                ResponseField.forObject("icon", "icon", null, true, null),
                ResponseField.forString("textColor", "textColor", null, false, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
            )

            /**
             * The !! applies to indices 0, 1, 4 and 5. readBoolean gives null for a null
             * disablePayment rather than false, and icon is null when the server sends none.
             */
            operator fun invoke(reader: ResponseReader): Health {
                return Health(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2]),
                    reader.readObject<Icon>(RESPONSE_FIELDS[3]) { reader -> Icon.invoke(reader) },
                    reader.readString(RESPONSE_FIELDS[4])!!,
                    reader.readString(RESPONSE_FIELDS[5])!!
                )
            }
        }
    }

    /**
     * Has the same two fields as Artwork but is a separate class, so values of the two types are
     * not interchangeable without copying.
     */
    data class Icon(
        val __typename: String,
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both fields are asserted, so an icon object without src fails the whole parse, even
             * though Health allows icon itself to be null.
             */
            operator fun invoke(reader: ResponseReader): Icon {
                return Icon(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * Only __typename is required; shouldBlock may be null.
     */
    data class DownHealthPolicy(
        val __typename: String,
        val shouldBlock: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], shouldBlock)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("shouldBlock", "shouldBlock", null, true, null)
            )

            /**
             * A null shouldBlock stays null here; callers must decide how to treat it, since it
             * does not default to false.
             */
            operator fun invoke(reader: ResponseReader): DownHealthPolicy {
                return DownHealthPolicy(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * Only __typename is required. Every message and colour string may be null and is written back
     * as null.
     */
    data class TokenisationMessages(
        val __typename: String,
        val consentMessage: String?,
        val consentInfoText: String?,
        val disableMessage: String?,
        val pennyDropInfoText: String?,
        val backgroundColor: String?,
        val textColor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], consentMessage)
                writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
                writer.writeString(RESPONSE_FIELDS[3], disableMessage)
                writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
                writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
                writer.writeString(RESPONSE_FIELDS[6], textColor)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("consentMessage", "consentMessage", null, true, null),
                ResponseField.forString("consentInfoText", "consentInfoText", null, true, null),
                ResponseField.forString("disableMessage", "disableMessage", null, true, null),
                ResponseField.forString("pennyDropInfoText", "pennyDropInfoText", null, true, null),
                ResponseField.forString("backgroundColor", "backgroundColor", null, true, null),
                ResponseField.forString("textColor", "textColor", null, true, null)
            )

            /**
             * No !! beyond index 0, so any of the six text fields may be missing without failing
             * the parse.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages {
                return TokenisationMessages(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6])
                )
            }
        }
    }

    /**
     * headerText is required. Either list may be absent as a whole, but an item inside a present
     * list must not be null.
     */
    data class TokenisationKnowMoreDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                // The ?. guard writes no items when longMessages is null; bulletPointers below
                // follows the same rule.
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { items, writer ->
                    items?.forEach { item -> writer.writeString(item) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { items, writer ->
                    items?.forEach { item -> writer.writeString(item) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null)
            )

            /**
             * ?.map { it!! } maps a null list to a null property but still rejects null items. For
             * example, ["a","b"] gives listOf("a","b"), null gives null, and ["a", null] throws a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails {
                return TokenisationKnowMoreDetails(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<String>(
                        RESPONSE_FIELDS[2]
                    ) { reader -> reader.readString() }?.map { it!! },
                    reader.readList<String>(
                        RESPONSE_FIELDS[3]
                    ) { reader -> reader.readString() }?.map { it!! },
                    reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader -> Artwork1.invoke(reader) }
                )
            }
        }
    }

    /**
     * The fields match Artwork2. height and width are optional Ints and type is an optional
     * String; only __typename and src are required.
     */
    data class Artwork1(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                // writeInt accepts null, so a missing height or width round-trips as null.
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * readInt gives null for a null height or width rather than 0, so callers must handle
             * absent dimensions.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * Shares its first four fields with TokenisationKnowMoreDetails, uses Artwork2 instead of
     * Artwork1, and adds finalAppealDetails, so the two classes cannot be used in place of each
     * other.
     */
    data class TokenisationEnforcedConsentDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork2?,
        val finalAppealDetails: FinalAppealDetails?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { items, writer ->
                    items?.forEach { item -> writer.writeString(item) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { items, writer ->
                    items?.forEach { item -> writer.writeString(item) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                // finalAppealDetails is written last, at index 5, to match the table and invoke.
                writer.writeObject(RESPONSE_FIELDS[5], finalAppealDetails?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("headerText", "headerText", null, false, null),
                ResponseField.forList("longMessages", "longMessages", null, true, null),
                ResponseField.forList("bulletPointers", "bulletPointers", null, true, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forObject("finalAppealDetails", "finalAppealDetails", null, true, null)
            )

            /**
             * Follows the same list rule as TokenisationKnowMoreDetails: a whole list may be null,
             * but its items may not. Both nested objects are read only when present.
             */
            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails {
                return TokenisationEnforcedConsentDetails(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readList<String>(
                        RESPONSE_FIELDS[2]
                    ) { reader -> reader.readString() }?.map { it!! },
                    reader.readList<String>(
                        RESPONSE_FIELDS[3]
                    ) { reader -> reader.readString() }?.map { it!! },
                    reader.readObject<Artwork2>(
                        RESPONSE_FIELDS[4]
                    ) { reader ->
                        Artwork2.invoke(
                            reader
                        )
                    },
                    reader.readObject<FinalAppealDetails>(
                        RESPONSE_FIELDS[5]
                    ) { reader ->
                        FinalAppealDetails.invoke(
                            reader
                        )
                    }
                )
            }
        }
    }

    /**
     * Used only under tokenisationEnforcedConsentDetails; its fields and nullability match
     * Artwork1.
     */
    data class Artwork2(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null),
                ResponseField.forInt("height", "height", null, true, null),
                ResponseField.forInt("width", "width", null, true, null),
                ResponseField.forString("type", "type", null, true, null)
            )

            /**
             * Asserts __typename and src; height, width and type pass through as null when the
             * server omits them.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                return Artwork2(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readInt(RESPONSE_FIELDS[2]),
                    reader.readInt(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4])
                )
            }
        }
    }

    /**
     * All three fields are required. finalAppealDetails itself may be null, but if it is present
     * with a null title or message, the whole parse fails.
     */
    data class FinalAppealDetails(
        val __typename: String,
        val title: String,
        val message: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeString(RESPONSE_FIELDS[2], message)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("message", "message", null, false, null)
            )

            /**
             * Each read is asserted in index order, matching the three RESPONSE_FIELDS entries.
             */
            operator fun invoke(reader: ResponseReader): FinalAppealDetails {
                return FinalAppealDetails(
                    reader.readString(
                        RESPONSE_FIELDS[0]
                    )!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Constants shared by every instance of the query.
     */
    companion object {
        /**
         * Public const, so it can be read without building a query; operationId returns it and the
         * composer uses it as the persisted-query identifier.
         */
        const val OPERATION_ID: String = "aed46a9f73a4cf9b7a4775a5b394b4b2e53b49e0bc1fdc495057d5d80f6c33ab"

        /**
         * Minified once at class load. The selection set must name every field the RESPONSE_FIELDS
         * tables read, because the readers look fields up by those names. Each $ is escaped so
         * Kotlin does not treat $merchantKey and the others as string templates.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query CardBinEligibility(\$merchantKey: String!, \$accountKey: String!, \$cardBin: String!, \$checksum : String!, \$base64Request: String!, \$paymentFlow:BinDetailsPaymentFlow) {\n  cardBinDetails(merchantKey: \$merchantKey, accountKey: \$accountKey, bin: \$cardBin, checksum : \$checksum, base64Request : \$base64Request, paymentFlow:\$paymentFlow) {\n    __typename\n    bin\n    type {\n      __typename\n      name\n      cvvLength\n      validLength\n      artwork {\n        __typename\n        src\n      }\n    }\n    issuer\n    health {\n      __typename\n      message\n      disablePayment\n      icon {\n        __typename\n        src\n      }\n      textColor\n      backgroundColor\n    }\n    downHealthPolicy {\n      __typename\n      shouldBlock\n    }\n    supportsSubscription\n    consentType\n    tokenisationMessages {\n      __typename\n      consentMessage\n      consentInfoText\n      disableMessage\n      pennyDropInfoText\n      backgroundColor\n      textColor\n    }\n    tokenisationKnowMoreDetails {\n      __typename\n      headerText\n      longMessages\n      bulletPointers\n      artwork {\n        __typename\n        src\n        height\n        width\n        type\n      }\n    }\n    tokenisationEnforcedConsentDetails {\n      __typename\n      headerText\n      longMessages\n      bulletPointers\n      artwork {\n        __typename\n        src\n        height\n        width\n        type\n      }\n      finalAppealDetails {\n        __typename\n        title\n        message\n      }\n    }\n    preSelectConsent\n  }\n}"
        )

        /**
         * Anonymous OperationName that always returns the same fixed string.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CardBinEligibility"
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. With paymentFlow = Input.absent() the map has five
        // keys; with a defined paymentFlow it has six, and a defined Input holding null sets that
        // key to null.
        override fun valueMap(): Map<String, Any?> {
            // Mutable so that the optional paymentFlow key can be added only when it is defined.
            val result: MutableMap<String, Any?> = mutableMapOf()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            // Stored under "cardBin", the variable name used by QUERY_DOCUMENT and the Data
            // argument map, although the server's argument is named bin.
            result["cardBin"] = cardBin
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            // An absent paymentFlow is left out of the request entirely
            if (paymentFlow.defined) {
                result["paymentFlow"] = paymentFlow.value
            }
            return result
        }

        // Writes the same keys as valueMap, in the same order, into the request's variables JSON.
        // Unlike valueMap, which holds the enum itself, it writes paymentFlow as its rawValue
        // string.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeString("cardBin", cardBin)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                // Uses the same defined check as valueMap, so an absent Input writes no key, while
                // a defined Input holding null writes an explicit null through ?.rawValue.
                if (paymentFlow.defined) {
                    writer.writeString("paymentFlow", paymentFlow.value?.rawValue)
                }
            }
        }
    }
}
