/*
 * Defines a GraphQL mutation that reports a user, sent with an entity type, a publisher id and a
 * reason id, and reads back a `reportUser` result holding a type name and an optional message. The
 * outer class supplies the query text, the variables and the request-body composition to the
 * Apollo runtime. Responses pass through `parse`, then `SimpleOperationResponseParser`, then
 * `responseFieldMapper`, which calls `Data.invoke`, which calls `ReportUser.invoke`. The
 * `RESPONSE_FIELDS` arrays are shared by reading and writing, so the order of their entries
 * matters in both directions.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.EntityType

import java.io.IOException

import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as GraphQLOperation
import com.apollographql.apollo.api.Response as OperationResponse

import okio.ByteString

/**
 * Being a data class, equality and hashing come only from the three constructor values, so two
 * mutations with the same entity type, publisher and reason compare equal.
 */
data class ReportAbuseReasonMutation(
    val entityType: EntityType,
    val publisherId: Int,
    val reasonId: Int
) : Mutation<ReportAbuseReasonMutation.Data, ReportAbuseReasonMutation.Data, GraphQLOperation.Variables> {
    /**
     * The anonymous `Variables` reads the outer constructor properties each time it is called, so
     * it always reflects this instance's values.
     */
    @Transient
    private val variables: GraphQLOperation.Variables = object : GraphQLOperation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // `LinkedHashMap` keeps insertion order, so entries come out as entityType,
            // publisherId, reasonId, matching the declaration order in the query document.
            return LinkedHashMap<String, Any>()
                .apply {
                    this["entityType"] = entityType
                    this["publisherId"] = publisherId
                    this["reasonId"] = reasonId
                }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer: InputFieldWriter ->
                writer.writeString("entityType", entityType.rawValue)
                writer.writeInt("publisherId", publisherId)
                writer.writeInt("reasonId", reasonId)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): GraphQLOperation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.invoke(it) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): OperationResponse<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): OperationResponse<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): OperationResponse<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): OperationResponse<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true means no automatic query persistence and the full query text is
        // included in the body; the no-argument overload below uses the same flags.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The data and variables-data types are both `Data`, so wrapping passes the value through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    override fun toString(): String {
        return "ReportAbuseReasonMutation(entityType=$entityType, publisherId=$publisherId, reasonId=$reasonId)"
    }

    /**
     * The "Result" default only applies when built directly; `invoke` always passes the type name
     * read from the response.
     */
    data class ReportUser(
        val __typename: String = "Result",
        val message: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], message)
            }
        }

        companion object {
            /**
             * `__typename` is declared non-optional (false) and `message` optional (true), which
             * is why only the message may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null),
                ResponseField.forString("message", "message", null, true, null)
            )

            fun invoke(reader: ResponseReader): ReportUser {
                return ReportUser(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<ReportUser> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    data class Data(val reportUser: ReportUser) : GraphQLOperation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeObject(RESPONSE_FIELDS[0],
                    reportUser.marshaller()
                )
            }
        }

        companion object {
            /**
             * Each argument of `reportUser` refers to a variable by `variableName`, and these
             * names must match the keys written by `valueMap` and the marshaller for the field to
             * resolve.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("reportUser",
                "reportUser", mapOf(
                    Pair("entityType",
                        mapOf(
                            Pair("kind",
                                "Variable"),
                            Pair(
                                "variableName",
                                "entityType"
                            )
                        )
                    ),
                    Pair(
                        "publisherId",
                        mapOf(
                            Pair("kind",
                                "Variable"),
                            Pair(
                                "variableName",
                                "publisherId"
                            )
                        )
                    ),
                    Pair(
                        "reasonId",
                        mapOf(
                            Pair("kind",
                                "Variable"),
                            Pair("variableName",
                                "reasonId")
                        )
                    )
                ), false, null)
            )

            fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) {
                        ReportUser.invoke(
                            it
                        )
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "0e7b0e016beba28808b87c6cff25588dd14c70a8061384756663a4fbd5deb46a"
        /**
         * Minification runs once, when the companion is initialized, and removes the formatting
         * whitespace, so `queryDocument()` returns the compact text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation ReportAbuseReason(\$entityType:EntityType!, \$publisherId:Int!, \$reasonId:Int!) {\n  reportUser(entityType: \$entityType, publisherId: \$publisherId, reasonId: \$reasonId) {\n    __typename\n    message\n  }\n}")
        /**
         * The name returned here matches the operation name declared in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReportAbuseReason"
        }
    }
}
