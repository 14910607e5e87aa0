/*
 * Defines a GraphQL query that fetches one user by integer id and parses the reply into nested
 * Kotlin data classes. The request body is built by OperationRequestBodyComposer from this
 * object's query document, operation id, name and variables. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper; that mapper hands the reader to
 * Data.invoke, which in turn builds User, SkillScoreTotal and HeadToHeadScore. Each nested class
 * keeps a private RESPONSE_FIELDS array whose indices are shared by its invoke reader and its
 * marshaller writer, so the two must stay in the same order as the fields selected in
 * QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

@Suppress("DEPRECATION", "DEPRECATED_ANNOTATION", "DEPRECATED_JAVA_ANNOTATION", "DEPRECATED_IN_JAVA")
data class GetOpponentInformationForChatWindowQuery(
    val userId: Int
) : Query<GetOpponentInformationForChatWindowQuery.Data, GetOpponentInformationForChatWindowQuery.Data, onRequestPermissionsResult.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT
    /**
     * The same literal appears as OPERATION_ID in the companion object, so changing one without
     * the other makes the two identifiers disagree.
     */
    override fun operationId(): String = "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): onRequestPermissionsResult.Variables = variables

    /**
     * Builds a new anonymous mapper on each call; it only forwards the reader to Data.invoke, so
     * all parsing rules live in the Data companion.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * The data and wrapper type parameters are both Data, so wrapping returns the value unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
            this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the ByteString overload can reuse the
     * BufferedSource path instead of parsing twice.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
            scalarTypeAdapters)

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT; they suit this query
     * because it reads only String, enum and Int fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for automatic persisting and true for including the operation name, so the body
     * carries the full query text plus the name GetOpponentInformationForChatWindow.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller pick the persisting and operation-name flags that the shorter overloads fix
     * to false and true.
     */
    override fun composeRequestBody(
        shouldAutoPersist: Boolean,
        shouldIncludeOperationName: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, shouldAutoPersist, shouldIncludeOperationName, scalarTypeAdapters)

    @Transient
    private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
        // A fresh map is built on each call; for userId 42 it returns {"userId": 42}. The key must
        // match the $userId variable in QUERY_DOCUMENT and the variableName in Data's field
        // arguments.
        override fun valueMap(): Map<String, Any?> {
            val m = mutableMapOf<String, Any?>()
            m["userId"] = userId
            return m
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // Writes the value as a non-null Int, matching the Int! declaration of $userId
                    // in the query text.
                    writer.writeInt("userId",  userId)
                }
            }
        }
    }

    /**
     * Opponent information (head to head, skill score).
     */
    data class User(
        val __typename: String = "Opponent",
        val userGuid: String?,
        val relationStatus: MyConnectionStatus?,
        /**
         * Total skill score of a user.
         */
        val skillScoreTotal: SkillScoreTotal?,
        /**
         * Head to Head score between a user and self.
         */
        val headToHeadScore: HeadToHeadScore?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order; relationStatus is written as its raw
         * string, and null nested objects produce a null marshaller, which is written in place of
         * the object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this@User.userGuid)
                writer.writeString(RESPONSE_FIELDS[2], this@User.relationStatus?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[3], this@User.skillScoreTotal?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], this@User.headToHeadScore?.marshaller())
            }
        }

        companion object {
            /**
             * Only __typename is declared non-optional; userGuid, relationStatus and both nested
             * objects may be null in the response.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forString("userGuid", "userGuid", null, true, null),
                    ResponseField.forEnum("relationStatus", "relationStatus", null, true, null), ResponseField.forObject("skillScoreTotal",
                    "skillScoreTotal", null, true, null), ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null))

            fun invoke(reader: ResponseReader): User {
                // The !! on __typename throws if the response leaves it out, while every other
                // field passes through as nullable.
                return User(__typename = reader.readString(RESPONSE_FIELDS[0])!!,  userGuid = reader.readString(RESPONSE_FIELDS[1]),
                        relationStatus = reader.readString(RESPONSE_FIELDS[2])?.let {
                    // Runs only when a relationStatus string is present, so a missing value stays
                    // null instead of reaching safeValueOf.
                    MyConnectionStatus.safeValueOf(it)
                },  skillScoreTotal = reader.readObject<SkillScoreTotal>(RESPONSE_FIELDS[3]) {
                    SkillScoreTotal.invoke(it)
                },  headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[4]) {
                    HeadToHeadScore.invoke(it)
                })
            }

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that expect the mapper interface
             * rather than a direct function.
             */
            fun Mapper(): ResponseFieldMapper<User> {
                return object : ResponseFieldMapper<User> {
                    override fun map(responseReader: ResponseReader): User {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Total skill score of a user.
     */
    data class SkillScoreTotal(
        val __typename: String = "SkillScoreTotal",
        val totalScore: Int?
    ) {
        /**
         * Writes __typename and then totalScore; a null totalScore is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@SkillScoreTotal.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@SkillScoreTotal.totalScore)
            }
        }

        companion object {
            /**
             * totalScore is optional, so invoke reads it without a null check.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forInt("totalScore", "totalScore", null, true, null))

            /**
             * __typename is forced non-null with !!, but totalScore can stay null.
             */
            fun invoke(reader: ResponseReader): SkillScoreTotal {
                return SkillScoreTotal(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        totalScore = reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<SkillScoreTotal> {
                return object : ResponseFieldMapper<SkillScoreTotal> {
                    override fun map(responseReader: ResponseReader): SkillScoreTotal {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Head to Head score between a user and self.
     */
    data class HeadToHeadScore(
        val __typename: String = "HeadToHeadScore",
        val self: Int,
        val opponent: Int
    ) {
        /**
         * Writes __typename, then self, then opponent, matching indices 0, 1 and 2 of
         * RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@HeadToHeadScore.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@HeadToHeadScore.self)
                writer.writeInt(RESPONSE_FIELDS[2], this@HeadToHeadScore.opponent)
            }
        }

        companion object {
            /**
             * Both scores are declared non-optional, unlike the nullable fields of the other
             * classes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forInt("self", "self", null, false, null),
                    ResponseField.forInt("opponent", "opponent", null, false, null))

            fun invoke(reader: ResponseReader): HeadToHeadScore {
                // Each !! throws if its field is absent, so a partial head-to-head object fails
                // the whole parse rather than producing a default score.
                return HeadToHeadScore(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        self = reader.readInt(RESPONSE_FIELDS[1])!!,  opponent = reader.readInt(RESPONSE_FIELDS[2])!!)
            }

            fun Mapper(): ResponseFieldMapper<HeadToHeadScore> {
                return object : ResponseFieldMapper<HeadToHeadScore> {
                    override fun map(responseReader: ResponseReader): HeadToHeadScore {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    data class Data(
        val user: User
    ) : onRequestPermissionsResult.Data {
        /**
         * Delegates to User.marshaller for the single user field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], user.marshaller()) }
        }

        companion object {
            /**
             * The id argument is not a literal but a reference to the userId variable, resolved
             * from the query's variables; renaming the variable in one place without the others
             * breaks that link.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("user", "user", mapOf<String, Any>("id" to
                    mapOf<String, Any>("kind" to "Variable", "variableName" to "userId")), false, null))

            fun invoke(reader: ResponseReader): Data {
                // A null user makes !! throw, so a reply whose user field is null cannot be mapped
                // into Data.
                return Data(user = reader.readObject<User>(RESPONSE_FIELDS[0]) {
                    User.invoke(it)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "7ebc1e179afb0f3e074c1e3a082414d79368e1ced7ab18537fb238e00902c9a0"

        /**
         * The query is minified once, when the companion object initialises. ${'$'} emits a
         * literal dollar sign so Kotlin does not treat $userId as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetOpponentInformationForChatWindow(${'$'}userId:Int!) {\n  user(id: ${'$'}userId) {\n    __typename\n    userGuid\n    relationStatus\n    skillScoreTotal {\n      __typename\n      totalScore\n    }\n    headToHeadScore {\n      __typename\n      self\n      opponent\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name written in QUERY_DOCUMENT, because the request body
            // sends both.
            override fun name(): String = "GetOpponentInformationForChatWindow"
        }
    }
}
