/*
 * Defines an Apollo GraphQL query that fetches one user's guid, numeric id, user type and team
 * name for an optional integer id. The query object supplies the minified document, the operation
 * name and id, and a variables object that emits userId only when it is defined. Request bodies
 * are built by OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser
 * into responseFieldMapper, then Data.invoke, which reads the nested object through User.invoke.
 * Data and User each pair a RESPONSE_FIELDS array with a reader and a marshaller, and both must
 * index that array in the same order.
 */
package com.app.dream11.core.service.graphql.api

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
import com.app.dream11.core.service.graphql.api.type.UserType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UserTypeQuery(
    val userId: Input<Int> = Input.absent()
) : Query<UserTypeQuery.Data, UserTypeQuery.Data, Operation.Variables> {

    /**
     * Kept out of Java serialization of the query and rebuilt from userId, so the map always
     * reflects the current userId.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // userId is only sent when it was explicitly set
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // An Input holding 5 yields {"userId": 5}, and Input.absent() yields an empty map. A
            // defined Input with a null value still adds the key with null.
            if (userId.defined) {
                result["userId"] = userId.value
            }
            return result
        }

        // Applies the same defined check as valueMap, so the map and the written request agree on
        // whether userId is present.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (userId.defined) {
                    writer.writeInt("userId", userId.value)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser calls this once per response, with a reader positioned at the root data
        // object.
        return ResponseFieldMapper { Data.invoke(it) }
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in an okio Buffer so both parse paths share the BufferedSource
        // implementation.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Defaults to no automatic persisted queries and includes the full query document.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * These overloads fall back to the default scalar adapters, so no custom scalar mapping
     * applies.
     */
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
        parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
        parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(): okio.ByteString = composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Used with automatic persisted queries to identify the document in place of its full text.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the public result type, so no unwrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val user: User
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // The user object is always written, because Data holds it as non-null.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
            }
        }

        companion object {
            /**
             * The user field takes argument id bound to the userId variable, so the server
             * receives whatever valueMap supplied.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("user", "user",
                    mapOf("id" to mapOf("kind" to "Variable", "variableName" to "userId")),
                    false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The !! throws if the response carries a null user, even though the field is
                // declared non-nullable.
                return Data(
                    user = reader.readObject(RESPONSE_FIELDS[0]) { _reader ->
                        User.invoke(_reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class User(
        val __typename: String = "Opponent",
        val userGuid: String?,
        val id: Int,
        val userType: UserType?,
        val teamName: String?
    ) {

        /**
         * Writes fields in RESPONSE_FIELDS order, which lets the object be serialized back, for
         * example into a cache.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], userGuid)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                // The enum is written as its raw string, or null when userType is null.
                writer.writeString(RESPONSE_FIELDS[3], userType?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], teamName)
            }
        }

        companion object {
            /**
             * Only __typename and id are declared non-nullable, matching the !! reads in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("userType", "userType", null, true, null),
                ResponseField.forString("teamName", "teamName", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): User {
                // A missing __typename or id throws a NullPointerException, while the other three
                // fields may be null.
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    userGuid = reader.readString(RESPONSE_FIELDS[1]),
                    id = reader.readInt(RESPONSE_FIELDS[2])!!,
                    userType = reader.readString(RESPONSE_FIELDS[3])?.let { UserType.safeValueOf(it) },
                    teamName = reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "81069053c00250161cbf40f4cbeedced56190d7332c395ed1d4fa3fe764b454d"

        /**
         * Minifying at class load makes every request send the compact form of this document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query UserTypeQuery(${'$'}userId: Int) {\n  user(id: ${'$'}userId) {\n    __typename\n    userGuid\n    id\n    userType\n    teamName\n  }\n}")

        /**
         * This name is what the client reports for the operation, separate from the hashed
         * OPERATION_ID.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserTypeQuery"
        }
    }
}
