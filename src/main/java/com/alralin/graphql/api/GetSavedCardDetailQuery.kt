/*
 * Defines a GraphQL query that sends six string arguments to a savedCard field and turns the reply
 * into a tree of immutable data classes. A caller builds GetSavedCardDetailQuery from the six
 * values. variables() exposes them both as a map and through a marshaller, and composeRequestBody
 * hands the whole operation, with QUERY_DOCUMENT and OPERATION_ID, to the library's request
 * composer. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper() to start Data(reader) and descend through SavedCard into the nested
 * types. Each nested type keeps a private RESPONSE_FIELDS array whose index order its reader and
 * its marshaller both rely on, so the three must change together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.alralin.graphql.type.CardCategory
import com.alralin.graphql.type.ConsentType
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
import java.io.IOException

/**
 * The six constructor values are the only input to the request, and all must be non-null. Because
 * this is a data class, two queries built from equal values are equal. Data is used as both the
 * raw and the wrapped result type, which is why wrapData can return its argument unchanged.
 */
data class GetSavedCardDetailQuery(
    val merchantKey: String,
    val accountKey: String,
    val customerId: String,
    val token: String,
    val base64Request: String,
    val checksum: String
) : Query<GetSavedCardDetailQuery.Data, GetSavedCardDetailQuery.Data, Operation.Variables> {

    @Transient private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new mutable map on every call, so callers can modify it without touching the
        // query. The keys must match the $-prefixed variable names declared in QUERY_DOCUMENT
        // exactly. A key that is misspelled here would leave that variable unbound on the server.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("merchantKey", merchantKey)
            put("accountKey", accountKey)
            put("customerId", customerId)
            put("token", token)
            put("base64Request", base64Request)
            put("checksum", checksum)
        }

        // Writes the same six values as valueMap, with the same names, all as strings to match the
        // String! declarations in QUERY_DOCUMENT. Adding a variable means updating valueMap, this
        // marshaller, QUERY_DOCUMENT and the argument map in Data.RESPONSE_FIELDS together.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("merchantKey", this@GetSavedCardDetailQuery.merchantKey)
            writer.writeString("accountKey", this@GetSavedCardDetailQuery.accountKey)
            writer.writeString("customerId", this@GetSavedCardDetailQuery.customerId)
            writer.writeString("token", this@GetSavedCardDetailQuery.token)
            writer.writeString("base64Request", this@GetSavedCardDetailQuery.base64Request)
            writer.writeString("checksum", this@GetSavedCardDetailQuery.checksum)
        }
    }

    /**
     * The minified text is computed once in the companion, so this call does no work per request.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser calls this to build the root object. Data(reader) resolves to the companion
     * invoke, which reads savedCard and recurses into the nested readers.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
    }

    /**
     * All the other parse overloads end here. The library parser reads the JSON envelope and uses
     * responseFieldMapper() to build Data from the payload. IOException comes from reading the
     * source.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
     * The caller's ByteString is left as it was.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the two-argument form, using the library's default scalar adapters. This matters
     * only if no custom scalars are involved, and this query's fields are all strings, ints,
     * booleans and enums.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source,
        ScalarTypeAdapters.DEFAULT)

    /**
     * Chains 74 to 66 to 62, adding ScalarTypeAdapters.DEFAULT and then a Buffer along the way.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Uses a fixed flag pair, false then true, for the composer's two boolean slots. The composer
     * takes the variables from variables() and the text and id from this operation.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Convenience form that adds the default scalar adapters to the flag pair above.
     */
    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Forwards the caller's two flags to the composer in the order received, first argument to the
     * first slot. It does not reorder or check them.
     */
    override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)

    /**
     * Identity mapping, because the wrapped type and the data type are the same class here.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the fixed constant, so every instance of this query reports the same id whatever its
     * variable values.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The root of the response holds exactly one savedCard, and it is non-null.
     */
    data class Data(val savedCard: SavedCard) : Operation.Data {
        /**
         * Writes savedCard back under the single root field, delegating the nested content to
         * SavedCard's own marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], savedCard.marshaller())
            }

        companion object {
            /**
             * The one root field carries an arguments map. Each of the six entries points to a
             * variable by name using the kind/variableName form, so the library can resolve
             * argument values from variables(). The seventh entry, version, is a literal "V2" and
             * matches version: V2 in QUERY_DOCUMENT. The field is marked non-optional (false).
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forObject("savedCard",
                    "savedCard", mapOf<String, Any?>(
                    "merchantKey" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "merchantKey"
                    ),
                    "accountKey" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "accountKey"
                    ),
                    "customerId" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "customerId"
                    ),
                    "token" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "token"
                    ),
                    "base64Request" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "base64Request"
                    ),
                    "checksum" to mapOf<String, Any?>(
                        "kind" to "Variable", "variableName" to "checksum"
                    ), "version" to "V2"
                ), false, null)
            )

            /**
             * readObject passes a nested reader to the lambda, which builds SavedCard. If
             * savedCard is null or missing in the response, the !! throws NullPointerException
             * instead of producing a Data.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                savedCard = reader.readObject<SavedCard>(RESPONSE_FIELDS[0]) { reader ->
                    SavedCard(reader)
                }!!
            )
        }
    }

    /**
     * Thirteen fields. Kotlin nullability mirrors the optional flags in RESPONSE_FIELDS:
     * __typename, cardNumber, expiry, type and category are required, and the other eight may be
     * null.
     */
    data class SavedCard(
        val __typename: String,
        val cardNumber: String,
        val expiry: Expiry,
        val type: Type,
        val issuer: String?,
        val category: CardCategory,
        val nickname: String?,
        val nameOnCard: String?,
        val consentType: ConsentType?,
        val tokenisationMessages: TokenisationMessages?,
        val tokenisationKnowMoreDetails: TokenisationKnowMoreDetails?,
        val tokenisationEnforcedConsentDetails: TokenisationEnforcedConsentDetails?,
        val preSelectConsent: Boolean?
    ) {
        /**
         * Writes all thirteen fields in the same index order as RESPONSE_FIELDS. Nullable values
         * are written as null rather than skipped, and nested objects delegate to their own
         * marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cardNumber)
                writer.writeObject(RESPONSE_FIELDS[2], expiry.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], type.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], issuer)
                // An enum is written as its raw string, the inverse of the safeValueOf conversion
                // used when reading.
                writer.writeString(RESPONSE_FIELDS[5], category.rawValue)
                writer.writeString(RESPONSE_FIELDS[6], nickname)
                writer.writeString(RESPONSE_FIELDS[7], nameOnCard)
                // A null consentType stays null, because ?. skips rawValue.
                writer.writeString(RESPONSE_FIELDS[8], consentType?.rawValue)
                // A null nested object passes a null marshaller, so the field is written as null.
                writer.writeObject(RESPONSE_FIELDS[9],
                    tokenisationMessages?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[10],
                    tokenisationKnowMoreDetails?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[11],
                    tokenisationEnforcedConsentDetails?.marshaller())
                // preSelectConsent is a nullable Boolean, and the writer receives null unchanged.
                writer.writeBoolean(RESPONSE_FIELDS[12], preSelectConsent)
            }

        companion object {
            /**
             * The fourth argument of each factory is the optional flag. It is false for the five
             * required fields and true for the rest, matching the Kotlin types above. Positions 0
             * to 12 are used by index in both the marshaller and invoke, so inserting an entry
             * shifts every later index in both places.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("cardNumber",
                    "cardNumber", null, false, null),
                com.apollographql.apollo.api.ResponseField.forObject("expiry",
                    "expiry", null, false, null),
                com.apollographql.apollo.api.ResponseField.forObject("type",
                    "type", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("issuer",
                    "issuer", null, true, null),
                com.apollographql.apollo.api.ResponseField.forEnum("category",
                    "category", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("nickname",
                    "nickname", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("nameOnCard",
                    "nameOnCard", null, true, null),
                com.apollographql.apollo.api.ResponseField.forEnum("consentType",
                    "consentType", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("tokenisationMessages",
                    "tokenisationMessages", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("tokenisationKnowMoreDetails",
                    "tokenisationKnowMoreDetails", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("tokenisationEnforcedConsentDetails",
                    "tokenisationEnforcedConsentDetails", null, true, null),
                com.apollographql.apollo.api.ResponseField.forBoolean("preSelectConsent",
                    "preSelectConsent", null, true, null)
            )

            /**
             * Reads the fields by index. The five required ones end in !!, so a missing value
             * throws NullPointerException and no partial SavedCard is built. Nested objects are
             * built by their own invoke through readObject lambdas. An optional object that comes
             * back null leaves its property null without calling the lambda's constructor.
             */
            operator fun invoke(reader: ResponseReader): SavedCard = SavedCard(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cardNumber = reader.readString(RESPONSE_FIELDS[1])!!, expiry =
                reader.readObject<Expiry>(RESPONSE_FIELDS[2]) { reader ->
                    Expiry(reader)
                }!!, type = reader.readObject<Type>(RESPONSE_FIELDS[3]) { reader ->
                    Type(reader)
                }!!, issuer = reader.readString(RESPONSE_FIELDS[4]),
                category = reader.readString(RESPONSE_FIELDS[5])!!.let {
                    // The !! runs before this point, so a missing category fails there. A present
                    // raw string is then converted by CardCategory.safeValueOf.
                    CardCategory.safeValueOf(it)
                }, nickname = reader.readString(RESPONSE_FIELDS[6]),
                nameOnCard = reader.readString(RESPONSE_FIELDS[7]), consentType =
                reader.readString(RESPONSE_FIELDS[8])?.let {
                    // Conversion runs only when the raw string is present. For example, an absent
                    // consentType yields null, while a present string goes through
                    // ConsentType.safeValueOf.
                    ConsentType.safeValueOf(it)
                }, tokenisationMessages =
                reader.readObject<TokenisationMessages>(RESPONSE_FIELDS[9]) { reader ->
                    TokenisationMessages(reader)
                },
                tokenisationKnowMoreDetails =
                reader.readObject<TokenisationKnowMoreDetails>(RESPONSE_FIELDS[10]) { reader ->
                    TokenisationKnowMoreDetails(reader)
                }, tokenisationEnforcedConsentDetails =
                reader.readObject<TokenisationEnforcedConsentDetails>(RESPONSE_FIELDS[11]) { reader ->
                    TokenisationEnforcedConsentDetails(reader)
                }, preSelectConsent =
                reader.readBoolean(RESPONSE_FIELDS[12])
            )
        }
    }

    /**
     * All four fields are required. year and month are kept as the strings the server sends, not
     * as numbers.
     */
    data class Expiry(
        val __typename: String,
        val year: String,
        val month: String,
        val isExpired: Boolean
    ) {
        /**
         * Writes the four fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], year)
                writer.writeString(RESPONSE_FIELDS[2], month)
                writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("year",
                    "year", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("month",
                    "month", null, false, null),
                com.apollographql.apollo.api.ResponseField.forBoolean("isExpired",
                    "isExpired", null, false, null)
            )

            /**
             * Every field ends in !!, so an expiry missing any one of year, month, isExpired or
             * __typename throws NullPointerException while SavedCard is being read.
             */
            operator fun invoke(reader: ResponseReader): Expiry = Expiry(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                year = reader.readString(RESPONSE_FIELDS[1])!!, month =
                reader.readString(RESPONSE_FIELDS[2])!!, isExpired =
                reader.readBoolean(RESPONSE_FIELDS[3])!!
            )
        }
    }

    /**
     * artwork is a required list of non-null Artwork items. An empty list is still valid.
     */
    data class Type(
        val __typename: String,
        val name: String,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                // The lambda gets the list and a per-item writer, and writes each Artwork through
                // its own marshaller. The ?. only matters if a null list reaches it, which the
                // non-null property type prevents.
                writer.writeList(RESPONSE_FIELDS[2], artwork) { value,
                                                                listItemWriter ->
                    value?.forEach { it->
                        listItemWriter.writeObject(it.marshaller()) }
                }
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("name",
                    "name", null, false, null),
                com.apollographql.apollo.api.ResponseField.forList("artwork",
                    "artwork", null, false, null)
            )

            /**
             * readList yields a list of nullable items. The !! rejects a missing list, and map {
             * it!! } rejects any null element. For example, an artwork array of [a, null] throws
             * NullPointerException at the second item, while [] gives an empty list.
             */
            operator fun invoke(reader: ResponseReader): Type = Type(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, name =
                reader.readString(RESPONSE_FIELDS[1])!!, artwork =
                reader.readList<Artwork>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Artwork> { reader ->
                        Artwork(reader)
                    }
                }!!.map { it!! }
            )
        }
    }

    /**
     * src is required, while height, width and type are optional. Artwork1 and Artwork2 have the
     * same shape but are separate types, so values cannot be passed between them without copying.
     */
    data class Artwork(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Nullable ints and strings are written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("src",
                    "src", null, false, null),
                com.apollographql.apollo.api.ResponseField.forInt("height",
                    "height", null, true, null),
                com.apollographql.apollo.api.ResponseField.forInt("width",
                    "width", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("type",
                    "type", null, true, null)
            )

            /**
             * Only __typename and src end in !!. Absent height, width or type become null.
             */
            operator fun invoke(reader: ResponseReader): Artwork = Artwork(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, src =
                reader.readString(RESPONSE_FIELDS[1])!!, height =
                reader.readInt(RESPONSE_FIELDS[2]), width =
                reader.readInt(RESPONSE_FIELDS[3]), type =
                reader.readString(RESPONSE_FIELDS[4])
            )
        }
    }

    /**
     * Apart from __typename, all six text and colour fields are optional, so a parent can receive
     * an object whose fields are all null.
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
        /**
         * Writes the seven fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], consentMessage)
                writer.writeString(RESPONSE_FIELDS[2], consentInfoText)
                writer.writeString(RESPONSE_FIELDS[3], disableMessage)
                writer.writeString(RESPONSE_FIELDS[4], pennyDropInfoText)
                writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
                writer.writeString(RESPONSE_FIELDS[6], textColor)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("consentMessage",
                    "consentMessage", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("consentInfoText",
                    "consentInfoText", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("disableMessage",
                    "disableMessage", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("pennyDropInfoText",
                    "pennyDropInfoText", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("backgroundColor",
                    "backgroundColor", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("textColor",
                    "textColor", null, true, null)
            )

            /**
             * Only __typename is forced with !!. The rest pass through as nullable strings.
             */
            operator fun invoke(reader: ResponseReader): TokenisationMessages =
                TokenisationMessages(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    consentMessage = reader.readString(RESPONSE_FIELDS[1]), consentInfoText =
                    reader.readString(RESPONSE_FIELDS[2]), disableMessage =
                    reader.readString(RESPONSE_FIELDS[3]), pennyDropInfoText =
                    reader.readString(RESPONSE_FIELDS[4]), backgroundColor =
                    reader.readString(RESPONSE_FIELDS[5]), textColor =
                    reader.readString(RESPONSE_FIELDS[6]))
        }
    }

    /**
     * headerText is required. Both string lists are optional as a whole, but their items are
     * non-null. The artwork uses Artwork1.
     */
    data class TokenisationKnowMoreDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork1?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                // Writes each string through the item writer. A null list reaches the lambda as
                // null, and ?. then writes no items.
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { value,
                                                                     listItemWriter ->
                    value?.forEach { it->
                        listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value,
                                                                        listItemWriter ->
                    value?.forEach { it->
                        listItemWriter.writeString(it) }
                }
                // A null artwork writes null for the field.
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("headerText",
                    "headerText", null, false, null),
                com.apollographql.apollo.api.ResponseField.forList("longMessages",
                    "longMessages", null, true, null),
                com.apollographql.apollo.api.ResponseField.forList("bulletPointers",
                    "bulletPointers", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("artwork",
                    "artwork", null, true, null)
            )

            /**
             * The ?.map keeps an absent list as null, but a present list containing a null string
             * throws NullPointerException. For example, longMessages of ["x", null] fails, while a
             * missing longMessages gives null. headerText uses !!, so it must be present.
             */
            operator fun invoke(reader: ResponseReader): TokenisationKnowMoreDetails =
                TokenisationKnowMoreDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    headerText = reader.readString(RESPONSE_FIELDS[1])!!, longMessages =
                    reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readString()
                    }?.map { it!! }, bulletPointers =
                    reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readString()
                    }?.map { it!! }, artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { reader ->
                        Artwork1(reader)
                    })
        }
    }

    /**
     * Same fields and optional flags as Artwork, read for tokenisationKnowMoreDetails.artwork.
     */
    data class Artwork1(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("src",
                    "src", null, false, null),
                com.apollographql.apollo.api.ResponseField.forInt("height",
                    "height", null, true, null),
                com.apollographql.apollo.api.ResponseField.forInt("width",
                    "width", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("type",
                    "type", null, true, null)
            )

            /**
             * Only __typename and src are forced with !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 =
                Artwork1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src =
                reader.readString(RESPONSE_FIELDS[1])!!, height =
                reader.readInt(RESPONSE_FIELDS[2]), width =
                reader.readInt(RESPONSE_FIELDS[3]), type =
                reader.readString(RESPONSE_FIELDS[4]))
        }
    }

    /**
     * Same shape as TokenisationKnowMoreDetails plus an optional finalAppealDetails. Its artwork
     * uses Artwork2.
     */
    data class TokenisationEnforcedConsentDetails(
        val __typename: String,
        val headerText: String,
        val longMessages: List<String>?,
        val bulletPointers: List<String>?,
        val artwork: Artwork2?,
        val finalAppealDetails: FinalAppealDetails?
    ) {
        /**
         * Writes the six fields in RESPONSE_FIELDS order. Both lists, artwork and
         * finalAppealDetails are written as null when absent.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], headerText)
                writer.writeList(RESPONSE_FIELDS[2], longMessages) { value,
                                                                     listItemWriter ->
                    value?.forEach { it->
                        listItemWriter.writeString(it) }
                }
                writer.writeList(RESPONSE_FIELDS[3], bulletPointers) { value,
                                                                        listItemWriter ->
                    value?.forEach { it->
                        listItemWriter.writeString(it) }
                }
                writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
                // A null finalAppealDetails passes a null marshaller.
                writer.writeObject(RESPONSE_FIELDS[5],
                    finalAppealDetails?.marshaller())
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("headerText",
                    "headerText", null, false, null),
                com.apollographql.apollo.api.ResponseField.forList("longMessages",
                    "longMessages", null, true, null),
                com.apollographql.apollo.api.ResponseField.forList("bulletPointers",
                    "bulletPointers", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("artwork",
                    "artwork", null, true, null),
                com.apollographql.apollo.api.ResponseField.forObject("finalAppealDetails",
                    "finalAppealDetails", null, true, null)
            )

            /**
             * Follows the same rules as TokenisationKnowMoreDetails: required __typename and
             * headerText, nullable lists that must not contain null items, and optional nested
             * objects built only when present.
             */
            operator fun invoke(reader: ResponseReader): TokenisationEnforcedConsentDetails =
                TokenisationEnforcedConsentDetails(__typename =
                    reader.readString(RESPONSE_FIELDS[0])!!, headerText =
                    reader.readString(RESPONSE_FIELDS[1])!!, longMessages =
                    reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                        reader.readString()
                    }?.map { it!! }, bulletPointers =
                    reader.readList<String>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readString()
                    }?.map { it!! }, artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[4]) { reader ->
                        Artwork2(reader)
                    }, finalAppealDetails =
                    reader.readObject<FinalAppealDetails>(RESPONSE_FIELDS[5]) { reader ->
                        FinalAppealDetails(reader)
                    })
        }
    }

    /**
     * Same fields and optional flags as Artwork, read for
     * tokenisationEnforcedConsentDetails.artwork.
     */
    data class Artwork2(
        val __typename: String,
        val src: String,
        val height: Int?,
        val width: Int?,
        val type: String?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
                writer.writeInt(RESPONSE_FIELDS[2], height)
                writer.writeInt(RESPONSE_FIELDS[3], width)
                writer.writeString(RESPONSE_FIELDS[4], type)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("src",
                    "src", null, false, null),
                com.apollographql.apollo.api.ResponseField.forInt("height",
                    "height", null, true, null),
                com.apollographql.apollo.api.ResponseField.forInt("width",
                    "width", null, true, null),
                com.apollographql.apollo.api.ResponseField.forString("type",
                    "type", null, true, null)
            )

            /**
             * Only __typename and src are forced with !!.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 =
                Artwork2(__typename = reader.readString(RESPONSE_FIELDS[0])!!, src =
                reader.readString(RESPONSE_FIELDS[1])!!, height =
                reader.readInt(RESPONSE_FIELDS[2]), width =
                reader.readInt(RESPONSE_FIELDS[3]), type =
                reader.readString(RESPONSE_FIELDS[4]))
        }
    }

    /**
     * All three fields are required, but the object itself is optional in its parent.
     */
    data class FinalAppealDetails(
        val __typename: String,
        val title: String,
        val message: String
    ) {
        /**
         * Writes the three fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeString(RESPONSE_FIELDS[2], message)
            }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
                com.apollographql.apollo.api.ResponseField.forString("__typename",
                    "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("title",
                    "title", null, false, null),
                com.apollographql.apollo.api.ResponseField.forString("message",
                    "message", null, false, null)
            )

            /**
             * Each field ends in !!, so a present finalAppealDetails missing title or message
             * throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): FinalAppealDetails =
                FinalAppealDetails(__typename = reader.readString(RESPONSE_FIELDS[0])!!, title =
                reader.readString(RESPONSE_FIELDS[1])!!, message =
                reader.readString(RESPONSE_FIELDS[2])!!)
        }
    }

    /**
     * Shared by every instance, so the document text and the name are built once per class load.
     */
    companion object {
        /**
         * Returned by operationId() and read by the request composer.
         */
        const val OPERATION_ID: String =
                "9c486654e6170f5c1a1d8e0424235c4476064af64af0f967978cc93fdde0649e"

        /**
         * Declares the six variables as String!, matching valueMap and the marshaller, and passes
         * version: V2 literally. Each selection requests __typename because every data class
         * treats __typename as required. The selection order follows each type's RESPONSE_FIELDS.
         * The minifier runs once here, not per request.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetSavedCardDetailQuery(" +
                "\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, " +
                "\$token: String!, \$base64Request: String!, \$checksum: String!) {\n  " +
                "savedCard(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, " +
                "token: \$token, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n   " +
                " __typename\n    cardNumber\n    expiry {\n      __typename\n      year\n " +
                "     month\n      isExpired\n    }\n    type {\n      __typename\n      name\n      " +
                "artwork {\n        __typename\n        src\n        height\n        width\n        type\n" +
                "      }\n    }\n    issuer\n    category\n    nickname\n    nameOnCard\n    consentType\n    " +
                "tokenisationMessages {\n      __typename\n      consentMessage\n      consentInfoText\n      " +
                "disableMessage\n      pennyDropInfoText\n      backgroundColor\n      textColor\n    }\n   " +
                " tokenisationKnowMoreDetails {\n      __typename\n      headerText\n      longMessages\n    " +
                "  bulletPointers\n      artwork {\n        __typename\n        src\n        height\n        " +
                "width\n        type\n      }\n    }\n    tokenisationEnforcedConsentDetails {\n      " +
                "__typename\n      headerText\n      longMessages\n      bulletPointers\n      artwork {\n    " +
                "    __typename\n        src\n        height\n        width\n        type\n      }\n      " +
                "finalAppealDetails {\n        __typename\n        title\n        message\n      }\n    }\n    " +
                "preSelectConsent\n  }\n}")

        /**
         * name() returns the same name that the query document declares after the query keyword.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GetSavedCardDetailQuery"

        }
    }
}
