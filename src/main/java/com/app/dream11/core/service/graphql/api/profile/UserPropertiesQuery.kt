/*
 * Defines a GraphQL query with no arguments that asks for the current user's me object and its
 * nested userProperties, and maps the JSON reply into three typed data classes. Every parse
 * overload ends in the BufferedSource-plus-adapters version. That version hands the stream to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data then builds
 * Me, and Me builds UserProperties, each reading through its own companion's RESPONSE_FIELDS array
 * by position. Each marshaller walks the same arrays in the same order to write the objects back
 * out, and the composeRequestBody overloads turn this operation into a request body.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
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

/**
 * Data fills both the raw and the wrapped type slots, so wrapData can return its input unchanged;
 * the third slot is the plain Operation.Variables because the query takes no inputs.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data,
        Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * With no inputs there is nothing to bind, so the shared empty instance is returned instead of
     * a custom Variables subclass.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    /**
     * The parser calls this with a reader placed on the reply's data object; it builds the same
     * result as Data.Mapper() below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }

    /**
     * Every other parse overload funnels into this one; an IOException from reading the source
     * propagates to the caller unchanged.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are wrapped in a fresh okio Buffer so that they can be read through the
     * BufferedSource overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Default adapters are enough here, since every field read below is a built-in String, Int or
     * Double scalar.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional flags are autoPersistQueries = false and withQueryDocument = true, as named
     * in the three-argument overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick both flags instead of the fixed false/true used by the two shorter
     * overloads.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val me: Me) : Operation.Data {
        companion object {
            /**
             * The arguments to forObject are response name, field name, arguments, optional flag
             * and conditions; optional = false marks me as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("me", "me", null, false, null))

            /**
             * The !! throws a NullPointerException when the reply carries no me object, so such a
             * reply fails here rather than yielding a Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        reader.readObject(RESPONSE_FIELDS[0]) {
                            Me(it)
                        }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                    ResponseFieldMapper { responseReader ->
                        Data(responseReader)
                    }
        }

        // This is the inverse of invoke: it writes me back under the same ResponseField and
        // delegates the nested content to Me.marshaller().
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }
    }

    /**
     * The "User" default only applies when Me is built by hand; invoke always passes the
     * __typename string read from the reply.
     */
    data class Me(val __typename: String = "User", val userProperties: UserProperties?) {
        companion object {
            /**
             * Index 0 is the required __typename and index 1 the optional userProperties object;
             * invoke and marshaller both rely on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("userProperties", "userProperties", null, true, null))

            /**
             * __typename is forced non-null with !!, while userProperties is passed on exactly as
             * readObject returns it, so it may be null.
             */
            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                        reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) {
                    UserProperties(it)
                })
            }

            fun Mapper(): ResponseFieldMapper<Me> =
                    ResponseFieldMapper { responseReader ->
                        Me(responseReader)
                    }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // When userProperties is null, the safe call passes a null marshaller instead of
                // calling into a missing object.
                writer.writeObject(RESPONSE_FIELDS[1], userProperties?.marshaller())
            }
        }
    }

    /**
     * There are 24 properties in all, __typename plus 23 nullable values. The constructor order
     * must match RESPONSE_FIELDS index by index, because invoke fills them positionally.
     */
    data class UserProperties(
        val __typename: String = "UserProperties",
        val allowSmsNotification: Int?,
        val commEmailId: String?,
        val country: String?,
        val currentAccountBalance: Double?,
        val currentCashBonusBalance: Double?,
        val currentDepositBalance: Double?,
        val currentWinningsBalance: Double?,
        val dateOfBirth: String?,
        val firstName: String?,
        val email: String?,
        val familyId: Int?,
        val fpvScore: Double?,
        val isCommEmailVerified: Int?,
        val isMobileVerified: Int?,
        val phone: String?,
        val refId: Int?,
        val regFromWlsId: Int?,
        val registrationSource: String?,
        val state: String?,
        val teamName: String?,
        val userId: Int?,
        val userSegment: Int?,
        val utmFullString: String?
    ) {
        companion object {
            /**
             * Index i describes constructor parameter i. For example, index 4 is
             * currentAccountBalance, declared with forDouble, read with readDouble and written
             * with writeDouble. Adding a field means inserting it at the same position here, in
             * the constructor, in invoke and in marshaller, and selecting it in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("allowSmsNotification", "allowSmsNotification", null, true, null),
                    ResponseField.forString("commEmailId", "commEmailId", null, true, null),
                    ResponseField.forString("country", "country", null, true, null),
                    ResponseField.forDouble("currentAccountBalance", "currentAccountBalance", null, true, null),
                    ResponseField.forDouble("currentCashBonusBalance", "currentCashBonusBalance", null, true, null),
                    ResponseField.forDouble("currentDepositBalance", "currentDepositBalance", null, true, null),
                    ResponseField.forDouble("currentWinningsBalance", "currentWinningsBalance", null, true, null),
                    ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null),
                    ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("email", "email", null, true, null),
                    ResponseField.forInt("familyId", "familyId", null, true, null),
                    ResponseField.forDouble("fpvScore", "fpvScore", null, true, null),
                    ResponseField.forInt("isCommEmailVerified", "isCommEmailVerified", null, true, null),
                    ResponseField.forInt("isMobileVerified", "isMobileVerified", null, true, null),
                    ResponseField.forString("phone", "phone", null, true, null),
                    ResponseField.forInt("refId", "refId", null, true, null),
                    ResponseField.forInt("regFromWlsId", "regFromWlsId", null, true, null),
                    ResponseField.forString("registrationSource", "registrationSource", null, true, null),
                    ResponseField.forString("state", "state", null, true, null),
                    ResponseField.forString("teamName", "teamName", null, true, null),
                    ResponseField.forInt("userId", "userId", null, true, null),
                    ResponseField.forInt("userSegment", "userSegment", null, true, null),
                    ResponseField.forString("utmFullString", "utmFullString", null, true, null))

            /**
             * Arguments are positional, so swapping two reads of the same type would still
             * compile, for example indexes 2 and 3, which are both Strings, would put country into
             * commEmailId. Only __typename is forced non-null; every other value passes through as
             * null when the reader returns null.
             */
            operator fun invoke(reader: ResponseReader): UserProperties {
                return UserProperties(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readString(RESPONSE_FIELDS[3]),
                        reader.readDouble(RESPONSE_FIELDS[4]),
                        reader.readDouble(RESPONSE_FIELDS[5]),
                        reader.readDouble(RESPONSE_FIELDS[6]),
                        reader.readDouble(RESPONSE_FIELDS[7]),
                        reader.readString(RESPONSE_FIELDS[8]),
                        reader.readString(RESPONSE_FIELDS[9]),
                        reader.readString(RESPONSE_FIELDS[10]),
                        reader.readInt(RESPONSE_FIELDS[11]),
                        reader.readDouble(RESPONSE_FIELDS[12]),
                        reader.readInt(RESPONSE_FIELDS[13]),
                        reader.readInt(RESPONSE_FIELDS[14]),
                        reader.readString(RESPONSE_FIELDS[15]),
                        reader.readInt(RESPONSE_FIELDS[16]),
                        reader.readInt(RESPONSE_FIELDS[17]),
                        reader.readString(RESPONSE_FIELDS[18]),
                        reader.readString(RESPONSE_FIELDS[19]),
                        reader.readString(RESPONSE_FIELDS[20]),
                        reader.readInt(RESPONSE_FIELDS[21]),
                        reader.readInt(RESPONSE_FIELDS[22]),
                        reader.readString(RESPONSE_FIELDS[23]))
            }

            fun Mapper(): ResponseFieldMapper<UserProperties> =
                    ResponseFieldMapper { responseReader ->
                        UserProperties(responseReader)
                    }
        }

        /**
         * Writes all 24 entries in index order, each with the writer method that matches its
         * declared scalar type.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The flag-like fields such as this one and the two verification fields are Int
                // values, not Booleans, and are written as Int.
                writer.writeInt(RESPONSE_FIELDS[1], allowSmsNotification)
                writer.writeString(RESPONSE_FIELDS[2], commEmailId)
                writer.writeString(RESPONSE_FIELDS[3], country)
                // The four balance fields, and fpvScore at index 12, are Doubles, matching their
                // forDouble declarations.
                writer.writeDouble(RESPONSE_FIELDS[4], currentAccountBalance)
                writer.writeDouble(RESPONSE_FIELDS[5], currentCashBonusBalance)
                writer.writeDouble(RESPONSE_FIELDS[6], currentDepositBalance)
                writer.writeDouble(RESPONSE_FIELDS[7], currentWinningsBalance)
                writer.writeString(RESPONSE_FIELDS[8], dateOfBirth)
                writer.writeString(RESPONSE_FIELDS[9], firstName)
                writer.writeString(RESPONSE_FIELDS[10], email)
                writer.writeInt(RESPONSE_FIELDS[11], familyId)
                writer.writeDouble(RESPONSE_FIELDS[12], fpvScore)
                writer.writeInt(RESPONSE_FIELDS[13], isCommEmailVerified)
                writer.writeInt(RESPONSE_FIELDS[14], isMobileVerified)
                writer.writeString(RESPONSE_FIELDS[15], phone)
                writer.writeInt(RESPONSE_FIELDS[16], refId)
                writer.writeInt(RESPONSE_FIELDS[17], regFromWlsId)
                writer.writeString(RESPONSE_FIELDS[18], registrationSource)
                writer.writeString(RESPONSE_FIELDS[19], state)
                writer.writeString(RESPONSE_FIELDS[20], teamName)
                writer.writeInt(RESPONSE_FIELDS[21], userId)
                writer.writeInt(RESPONSE_FIELDS[22], userSegment)
                writer.writeString(RESPONSE_FIELDS[23], utmFullString)
            }
        }
    }

    companion object {
        /**
         * This is an opaque constant returned by operationId(); nothing in this class derives or
         * checks it.
         */
        const val OPERATION_ID: String = "0d4887c6c588bd23f5a85b8cae2a298980e9e7e28138bc2c7546a9f43747885c"

        /**
         * The document is minified once, when the companion is initialised. Every field it selects
         * has an entry with the same response name in the RESPONSE_FIELDS arrays, which is how the
         * reader finds each value in the reply.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""query UserPropertiesQuery {
  me {
    __typename
    userProperties {
      __typename
      allowSmsNotification
      commEmailId
      country
      currentAccountBalance
      currentCashBonusBalance
      currentDepositBalance
      currentWinningsBalance
      dateOfBirth
      firstName
      email
      familyId
      fpvScore
      isCommEmailVerified
      isMobileVerified
      phone
      refId
      regFromWlsId
      registrationSource
      state
      teamName
      userId
      userSegment
      utmFullString
    }
  }
}""")

        /**
         * This returns the same name the document declares after the query keyword, and name()
         * hands it out.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserPropertiesQuery"
        }
    }
}
