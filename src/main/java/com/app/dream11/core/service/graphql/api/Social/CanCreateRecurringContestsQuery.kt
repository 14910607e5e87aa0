/*
 * Describes one GraphQL query that asks the server whether recurring contests can be created for a
 * given group id, for use with the Apollo runtime. The outer class carries the groupId variable, a
 * fixed operation id, the minified document and the operation name, and builds request bodies
 * through OperationRequestBodyComposer. Response bytes pass through the parse overloads into
 * SimpleOperationResponseParser, which reads fields into Data through the mapper. Data holds the
 * single non-null Boolean result and can write itself back out through its marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString
import java.io.IOException

/**
 * groupId is the only input, and as a data class two queries with equal groupId compare equal.
 */
data class CanCreateRecurringContestsQuery(
	val groupId: String
) : Query<CanCreateRecurringContestsQuery.Data, CanCreateRecurringContestsQuery.Data, onRequestPermissionsResult.Variables> {

		override fun operationId(): String  = OPERATION_ID
		override fun queryDocument(): String  = QUERY_DOCUMENT
		override fun name(): OperationName  = OPERATION_NAME
		override fun variables(): onRequestPermissionsResult.Variables  = variables

		/**
		 * Delegates to Data.invoke, which is the same reading logic that Data.Mapper uses.
		 */
		override fun responseFieldMapper(): ResponseFieldMapper<Data>  = ResponseFieldMapper.invoke { reader -> Data(reader) }

		/**
		 * Data is both the raw and the wrapped result type, so the data passes through unchanged.
		 */
		override fun wrapData(data: Data?) : Data? = data

		@Throws(IOException::class)
		override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
				SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

		/**
		 * The byte-string and default-adapter overloads all funnel into the BufferedSource
		 * overload that takes adapters, so SimpleOperationResponseParser is the one parsing path.
		 */
		@Throws(IOException::class)
		override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
				parse(Buffer().write(byteString), scalarTypeAdapters)

		@Throws(IOException::class)
		override fun parse(source: BufferedSource): Response<Data> =
				parse(source, ScalarTypeAdapters.DEFAULT)

		@Throws(IOException::class)
		override fun parse(byteString: ByteString): Response<Data> =
				parse(byteString, ScalarTypeAdapters.DEFAULT)

		override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
				OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

		/**
		 * By default this turns automatic persisted queries off and includes the full query
		 * document in the body.
		 */
		override fun composeRequestBody(): ByteString =
				OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

		override fun composeRequestBody(
				autoPersistQueries: Boolean,
				withQueryDocument: Boolean,
				scalarTypeAdapters: ScalarTypeAdapters
		): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

		@Transient
		private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
			override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
								this["groupId"] = this@CanCreateRecurringContestsQuery.groupId
			}

				override fun marshaller(): InputFieldMarshaller {
					return InputFieldMarshaller.invoke { writer ->
						    			writer.writeString("groupId", groupId)
					}
				}
	
		}

			companion object {
				const val OPERATION_ID: String = "22355c81b5af8fa2d3d92581ffa01c83f0bb8b86e769304c39b1af2fbd960eb5"
				val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify("""
				query CanCreateRecurringContests(${'$'}groupId: String!) {
				  canCreateRecurringContests(groupId: ${'$'}groupId)
				}
				""".trimIndent())
	

				val OPERATION_NAME: OperationName = object : OperationName {
					override fun name(): String {
						return "CanCreateRecurringContests"
					}
				}
			}

	data class Data(
		val canCreateRecurringContests: Boolean
		  ): onRequestPermissionsResult.Data
			{

		companion object {
			/**
			 * The argument map binds the field's groupId argument to the query variable of the
			 * same name, and false marks the field as non-optional.
			 */
			private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
									ResponseField.forBoolean("canCreateRecurringContests", "canCreateRecurringContests", mapOf<String, Any>("groupId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "groupId")), false, null) 
							)

			/**
			 * The !! throws a NullPointerException if the server returns null for the field, which
			 * enforces the non-optional flag in RESPONSE_FIELDS.
			 */
			operator fun invoke(reader: ResponseReader) : Data { return Data(
								canCreateRecurringContests = reader.readBoolean(RESPONSE_FIELDS[0])!!
						)
            }

            fun Mapper() : ResponseFieldMapper<Data> { return ResponseFieldMapper.invoke { reader -> invoke(reader) } }
			
		}

		// Writes the field with the same ResponseField that is used for reading, so the output
		// mirrors what invoke reads.
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeBoolean(RESPONSE_FIELDS[0], canCreateRecurringContests)
			}
		}
	}
}
