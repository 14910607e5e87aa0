/*
 * Builds a GraphQL mutation that claims one loyalty reward by id and reads back the server's
 * success flag, using the Apollo Android runtime. The mutation object supplies its minified query
 * text, operation id and name, plus a variables object that exposes rewardId both as a map and
 * through an input marshaller. Every parse overload ends in SimpleOperationResponseParser, which
 * calls Data's Mapper. Data then reads the nested claimLoyaltyReward object through
 * ClaimLoyaltyReward's invoke, and the marshallers walk the same field arrays to write a response
 * back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import okio.ByteString

data class ClaimRewardMutation(
	val rewardId: String
) : Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, onRequestPermissionsResult.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data serves as both the raw and the wrapped type, so no conversion happens here.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

	override fun variables(): onRequestPermissionsResult.Variables = variables

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The bytes are copied into an okio Buffer so that this overload reuses the BufferedSource
	 * parsing path.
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

	/**
	 * The default bodies pass persistQueries=false and withQueryDocument=true, so the full query
	 * text is sent with the request.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		persistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, persistQueries, withQueryDocument, scalarTypeAdapters)

	@Transient
	private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
			// The key must match both the name written in marshal below and the $rewardId variable
			// in QUERY_DOCUMENT, or the server receives an unbound variable.
			result["rewardId"] = rewardId
			return result
		}

		override fun marshaller(): InputFieldMarshaller {
			return object : InputFieldMarshaller {
				@Throws(IOException::class)
				override fun marshal(writer: InputFieldWriter) {
					writer.writeString("rewardId", rewardId)
				}
			}
		}
	}

	data class Data(
		val claimLoyaltyReward: ClaimLoyaltyReward
	) : onRequestPermissionsResult.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return object : ResponseFieldMarshaller {
				override fun marshal(writer: ResponseWriter) {
					// RESPONSE_FIELDS holds only one entry, so index 0 is always
					// claimLoyaltyReward.
					writer.writeObject(RESPONSE_FIELDS[0], claimLoyaltyReward.marshaller())
				}
			}
		}

		companion object {
			// The "id" argument is bound to the operation's rewardId variable
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("claimLoyaltyReward",
					"claimLoyaltyReward",
					mapOf("id" to mapOf("kind" to "Variable", "variableName" to "rewardId")),
					false, null))

			operator fun invoke(reader: ResponseReader): Data {
				// Because of the !!, a missing or null claimLoyaltyReward throws
				// NullPointerException instead of producing a Data.
				val claimLoyaltyReward = reader.readObject<ClaimLoyaltyReward>(RESPONSE_FIELDS[0]) { reader ->
					ClaimLoyaltyReward.invoke(reader)
				}!!
				return Data(claimLoyaltyReward = claimLoyaltyReward)
			}

			/**
			 * This wraps invoke in the ResponseFieldMapper interface that responseFieldMapper()
			 * returns to the parser.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
				override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
			}
		}
	}

	/**
	 * The default "ClaimLoyaltyRewardResult" applies only when the class is constructed directly,
	 * because invoke always replaces it with the value the server sent.
	 */
	data class ClaimLoyaltyReward(
		val __typename: String = "ClaimLoyaltyRewardResult",
		val success: Boolean
	) {
		fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
			override fun marshal(writer: ResponseWriter) {
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], success)
			}
		}

		companion object {
			/**
			 * Index 0 is __typename and index 1 is success. Both marshaller and invoke address
			 * fields by these positions, so reordering the array swaps what gets read and written.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
					false, null), ResponseField.forBoolean("success", "success", null, false, null))

			operator fun invoke(reader: ResponseReader): ClaimLoyaltyReward {
				// Both reads use !!, so a null __typename or success throws instead of falling
				// back to a default.
				return ClaimLoyaltyReward(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						success = reader.readBoolean(RESPONSE_FIELDS[1])!!)
			}

			fun Mapper(): ResponseFieldMapper<ClaimLoyaltyReward> = object : ResponseFieldMapper<ClaimLoyaltyReward> {
				override fun map(responseReader: ResponseReader): ClaimLoyaltyReward = invoke(responseReader)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

		/**
		 * Minify collapses the multi-line text before it is sent. The \$ escapes keep Kotlin from
		 * treating $rewardId as string interpolation.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation claimReward(\$rewardId: String!) {\n" +
				"  claimLoyaltyReward(id: \$rewardId) {\n" +
				"    __typename\n" +
				"    success\n" +
				"  }\n" +
				"}")

		/**
		 * The name "claimReward" matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "claimReward"
			}
		}
	}
}
