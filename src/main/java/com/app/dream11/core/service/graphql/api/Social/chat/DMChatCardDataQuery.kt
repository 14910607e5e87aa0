/*
 * Defines a GraphQL query that fetches, for one user id, the user's team name and head-to-head
 * score, split into opponent and self counts. The query object gives its single userId variable,
 * minified document and operation id to OperationRequestBodyComposer to build request bodies. Its
 * parse overloads hand the response to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data, User and HeadToHeadScore each read their fields through a reader and
 * write them back through a marshaller, both indexing the same RESPONSE_FIELDS array in the same
 * order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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

data class DMChatCardDataQuery(
	val userId: Int
) : Query<DMChatCardDataQuery.Data, DMChatCardDataQuery.Data, Operation.Variables> {

	/**
	 * Transient leaves this anonymous object out of Java serialization; it captures userId, so
	 * valueMap and marshaller always report the same single value.
	 */
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
				// This key must match the $userId name in QUERY_DOCUMENT and the variableName in
				// Data's field arguments, or the argument would not bind.
				result["userId"] = userId
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
					it.writeInt("userId", userId)
			}
		}
	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is both the raw and wrapped type here, so it is returned unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper<Data> { Data(it) }
	}

	/**
	 * Every other parse overload ends here: a ByteString is first copied into a Buffer, and
	 * missing adapters fall back to ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> =
			parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both short overloads pass false for automatic persisted queries and true for including the
	 * document text; the three-argument overload lets callers choose.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
			OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	companion object {
		const val OPERATION_ID: String =
				"1fe1b5f833b3127db0fb4e408c85afcd9c21b2be0ad921989e21e77f7225058c"

		// Minified once when the companion object loads; each dollar sign is escaped so Kotlin
		// keeps $userId literally instead of treating it as a string template.
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
				"query DMChatCardDataQuery(\$userId: Int!) {\n" +
						"  user(id: \$userId) {\n" +
						"    __typename\n" +
						"    teamName\n" +
						"    headToHeadScore {\n" +
						"      __typename\n" +
						"      opponent\n" +
						"      self\n" +
						"    }\n" +
						"  }\n" +
						"}")

		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "DMChatCardDataQuery"
			}
		}
	}

	data class Data(
		val user: User
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], user.marshaller())
			}
		}

		companion object {
			/**
			 * The argument map records that user was requested with id bound to the userId
			 * variable; the false marks the field as non-nullable.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forObject("user", "user", mapOf<String, Any>("id" to mapOf<String, Any>(
  			"kind" to "Variable", 
  			"variableName" to "userId"
  	)), false, null)
			)

			/**
			 * The !! throws if the response holds a null user, so a Data instance always has a
			 * User.
			 */
			operator fun invoke(reader: ResponseReader): Data {
				return Data(
					user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
						User.invoke(reader)
					}!!
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper<Data> { responseReader ->
					Data.invoke(responseReader)
				}
			}
		}
	}

	/**
	 * The __typename default only applies to direct construction; invoke always takes the value
	 * read from the response.
	 */
	data class User(
		val __typename: String = "Opponent",
		val teamName: String?,
		val headToHeadScore: HeadToHeadScore?
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeString(RESPONSE_FIELDS[1], teamName)
				// A null headToHeadScore yields a null marshaller, so the field is written as null
				// instead of as an empty object.
				writer.writeObject(RESPONSE_FIELDS[2], headToHeadScore?.marshaller())
			}
		}

		companion object {
			/**
			 * Position matters: invoke and marshaller both use indexes 0 to 2, so reordering this
			 * array would swap fields.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forString("teamName", "teamName", null, true, null),
					ResponseField.forObject("headToHeadScore", "headToHeadScore", null, true, null)
			)

			/**
			 * Only __typename is forced non-null; a null teamName stays null, and a null
			 * headToHeadScore object returns null without running the lambda.
			 */
			operator fun invoke(reader: ResponseReader): User {
				return User(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					teamName = reader.readString(RESPONSE_FIELDS[1]),
					headToHeadScore = reader.readObject<HeadToHeadScore>(RESPONSE_FIELDS[2]) { reader ->
						HeadToHeadScore.invoke(reader)
					}
				)
			}

			fun Mapper(): ResponseFieldMapper<User> {
				return ResponseFieldMapper<User> { responseReader ->
					User.invoke(responseReader)
				}
			}
		}
	}

	data class HeadToHeadScore(
		val __typename: String = "HeadToHeadScore",
		val opponent: Int,
		val self: Int
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller { writer ->
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeInt(RESPONSE_FIELDS[1], opponent)
				writer.writeInt(RESPONSE_FIELDS[2], self)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false, null),
					ResponseField.forInt("opponent", "opponent", null, false, null),
					ResponseField.forInt("self", "self", null, false, null)
			)

			/**
			 * All three fields are forced with !!, so a response missing opponent or self throws
			 * instead of building a partial score.
			 */
			operator fun invoke(reader: ResponseReader): HeadToHeadScore {
				return HeadToHeadScore(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					opponent = reader.readInt(RESPONSE_FIELDS[1])!!,
					self = reader.readInt(RESPONSE_FIELDS[2])!!
				)
			}

			fun Mapper(): ResponseFieldMapper<HeadToHeadScore> {
				return ResponseFieldMapper<HeadToHeadScore> { responseReader ->
					HeadToHeadScore.invoke(responseReader)
				}
			}
		}
	}
}
