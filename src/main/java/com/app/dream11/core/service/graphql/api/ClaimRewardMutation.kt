package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.`ComponentActivity$1`
import o.`ComponentActivity$2`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$6`
import o.EmojiTextView
import o.deleteSurroundingTextInCodePoints
import o.onLaunch
import com.apollographql.apollo.api.Operation as onRequestPermissionsResult
import o.onRetainCustomNonConfigurationInstance
import o.onRetainNonConfigurationInstance
import o.onSaveInstanceState
import o.onStateChanged
import o.setContentView
import o.startIntentSenderForResult
import okio.ByteString

data class ClaimRewardMutation(
	val rewardId: String
) : Mutation<ClaimRewardMutation.Data, ClaimRewardMutation.Data, onRequestPermissionsResult.Variables> {
	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun name(): onRetainNonConfigurationInstance = OPERATION_NAME

	/**
	 * Data is both the raw and the wrapped result type, so it passes through unchanged, and null
	 * stays null.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): onLaunch<Data> = Data.Companion.Mapper()

	override fun variables(): onRequestPermissionsResult.Variables = variables

	@Throws(IOException::class)
	override fun parse(source: EmojiTextView, scalarTypeAdapters: onSaveInstanceState): onRetainCustomNonConfigurationInstance<Data> =
			`ComponentActivity$6`.parse(source, this, scalarTypeAdapters)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: onSaveInstanceState): onRetainCustomNonConfigurationInstance<Data> =
			parse(deleteSurroundingTextInCodePoints().write(byteString), scalarTypeAdapters)

	/**
	 * Falls back to the default scalar adapters when none are given.
	 */
	@Throws(IOException::class)
	override fun parse(source: EmojiTextView): onRetainCustomNonConfigurationInstance<Data> =
			parse(source, onSaveInstanceState.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): onRetainCustomNonConfigurationInstance<Data> =
			parse(byteString, onSaveInstanceState.DEFAULT)

	/**
	 * Uses persistQueries false and withQueryDocument true, so the body carries the full query
	 * text.
	 */
	override fun composeRequestBody(scalarTypeAdapters: onSaveInstanceState): ByteString =
			startIntentSenderForResult.compose(this, false, true, scalarTypeAdapters)

	override fun composeRequestBody(): ByteString =
			startIntentSenderForResult.compose(this, false, true, onSaveInstanceState.DEFAULT)

	override fun composeRequestBody(
		persistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: onSaveInstanceState
	): ByteString = startIntentSenderForResult.compose(this, persistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Excluded from Java serialization; the values are read from rewardId each time they are
	 * requested.
	 */
	@Transient
	private val variables: onRequestPermissionsResult.Variables = object : onRequestPermissionsResult.Variables() {
		override fun valueMap(): Map<String, Any> {
			val result = mutableMapOf<String, Any>()
			// The key must match the $rewardId variable in QUERY_DOCUMENT and the variableName
			// bound in Data's RESPONSE_FIELDS, or the server receives an unbound id.
			result["rewardId"] = rewardId
			return result
		}

		override fun marshaller(): setContentView {
			return object : setContentView {
				@Throws(IOException::class)
				override fun marshal(writer: `ComponentActivity$1`) {
					writer.writeString("rewardId", rewardId)
				}
			}
		}
	}

	data class Data(
		val claimLoyaltyReward: ClaimLoyaltyReward
	) : onRequestPermissionsResult.Data {
		override fun marshaller(): `ComponentActivity$3` {
			return object : `ComponentActivity$3` {
				override fun marshal(writer: onStateChanged) {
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

			operator fun invoke(reader: `ComponentActivity$2$1`): Data {
				// The field is declared non-optional, so a missing or null claimLoyaltyReward
				// throws a NullPointerException here rather than yielding partial Data.
				val claimLoyaltyReward = reader.readObject<ClaimLoyaltyReward>(RESPONSE_FIELDS[0]) { reader ->
					ClaimLoyaltyReward.invoke(reader)
				}!!
				return Data(claimLoyaltyReward = claimLoyaltyReward)
			}

			fun Mapper(): onLaunch<Data> = object : onLaunch<Data> {
				override fun map(responseReader: `ComponentActivity$2$1`): Data = invoke(responseReader)
			}
		}
	}

	data class ClaimLoyaltyReward(
		val __typename: String = "ClaimLoyaltyRewardResult",
		val success: Boolean
	) {
		fun marshaller(): `ComponentActivity$3` = object : `ComponentActivity$3` {
			override fun marshal(writer: onStateChanged) {
				// Each field is written under its matching RESPONSE_FIELDS entry, in the same
				// order invoke reads them.
				writer.writeString(RESPONSE_FIELDS[0], __typename)
				writer.writeBoolean(RESPONSE_FIELDS[1], success)
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null,
					false, null), ResponseField.forBoolean("success", "success", null, false, null))

			operator fun invoke(reader: `ComponentActivity$2$1`): ClaimLoyaltyReward {
				// Both fields are required, so if either is absent from the response, reading
				// throws instead of falling back to the constructor default of __typename.
				return ClaimLoyaltyReward(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
						success = reader.readBoolean(RESPONSE_FIELDS[1])!!)
			}

			fun Mapper(): onLaunch<ClaimLoyaltyReward> = object : onLaunch<ClaimLoyaltyReward> {
				override fun map(responseReader: `ComponentActivity$2$1`): ClaimLoyaltyReward = invoke(responseReader)
			}
		}
	}

	companion object {
		const val OPERATION_ID: String =
				"1df0031463ec1e125681d34bdc0c6dc98928f0f58765e2dfa8115ddb3e07b64b"

		val QUERY_DOCUMENT: String = `ComponentActivity$2`.minify("mutation claimReward(\$rewardId: String!) {\n" +
				"  claimLoyaltyReward(id: \$rewardId) {\n" +
				"    __typename\n" +
				"    success\n" +
				"  }\n" +
				"}")

		val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
			override fun name(): String {
				// This is the operation name "claimReward" from the document, not the selected
				// field name claimLoyaltyReward.
				return "claimReward"
			}
		}
	}
}
