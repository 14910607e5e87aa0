package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.ByteStringBufferConverter
import o.GraphQLOperation
import o.InputFieldMarshaller
import o.OperationName
import o.QueryDocumentFormatter
import o.RequestComposer
import o.RequestParser
import o.Response
import o.ResponseFieldMapper
import o.ResponseFieldMarshaller
import o.ResponseReader
import o.ResponseSource
import o.ScalarTypeAdapters
import okio.ByteString

data class PaymentSectionsQuery(
	val merchantKey: String,
	val accountKey: String,
	val customerId: String,
	val checksum: String,
	val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, GraphQLOperation.Variables> {
	/**
	 * Marked transient so Java serialization skips this anonymous object and its captured
	 * reference to the enclosing query; it is not part of data-class equality either, since it is
	 * not a constructor property.
	 */
	@Transient
	private val variables: GraphQLOperation.Variables = object : GraphQLOperation.Variables() {
		override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@PaymentSectionsQuery)

		override fun valueMap(): Map<String, Any?> {
			val mutableMapOf = mutableMapOf<String, Any?>()

			// Keys must match the $-prefixed variable names declared in QUERY_DOCUMENT exactly, or
			// the server sees those variables as unset.
			mutableMapOf["merchantKey"] = merchantKey
			mutableMapOf["accountKey"] = accountKey
			mutableMapOf["customerId"] = customerId
			mutableMapOf["checksum"] = checksum
			mutableMapOf["base64Request"] = base64Request

			return mutableMapOf
		}

	}

	override fun operationId(): String = OPERATION_ID

	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): GraphQLOperation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Data is returned unchanged, so the wrapped and unwrapped types are the same.
	 */
	override fun wrapData(data: Data?): Data? = data

	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapperImpl()

	@Throws(IOException::class)
	fun parse(source: ResponseSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		RequestParser.parse(source, this, scalarTypeAdapters)

	/**
	 * The ByteString is wrapped as a buffer and parsed by the ResponseSource overload.
	 */
	@Throws(IOException::class)
	fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(ByteStringBufferConverter().toBuffer(byteString), scalarTypeAdapters)

	@Throws(IOException::class)
	fun parse(source: ResponseSource): Response<Data> =
		parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	fun parse(byteString: ByteString): Response<Data> =
		parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Defaults send the full query document and do not use automatic persisted queries.
	 */
	fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		RequestComposer.compose(this, false, true, scalarTypeAdapters)

	fun composeRequestBody(): ByteString =
		RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
		RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * One entry of the actions list in the query, and a nullable icon as selected there.
	 */
	data class Action(
		val __typename: String,
		val type: String,
		val displayName: String?,
		val icon: Icon4?,
		val isAvailable: Boolean?,
		val errorMessage: String?,
		val promotionText: String?
	) {
		// Writes fields in the same order as RESPONSE_FIELDS. A null icon is passed on as a null
		// object.
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], this@Action.__typename)
			writer.writeString(RESPONSE_FIELDS[1], this@Action.type)
			writer.writeString(RESPONSE_FIELDS[2], this@Action.displayName)
			writer.writeObject(RESPONSE_FIELDS[3], this@Action.icon?.marshaller())
			writer.writeBoolean(RESPONSE_FIELDS[4], this@Action.isAvailable)
			writer.writeString(RESPONSE_FIELDS[5], this@Action.errorMessage)
			writer.writeString(RESPONSE_FIELDS[6], this@Action.promotionText)
		}

		companion object {
			/**
			 * The marshaller and the reader both address these entries by index, so reordering,
			 * inserting or removing an entry shifts every field after it in both.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("type", "type", null, false, null),
				ResponseField.forString("displayName", "displayName", null, true, null),
				ResponseField.forObject("icon", "icon", null, true, null),
				ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
				ResponseField.forString("errorMessage", "errorMessage", null, true, null),
				ResponseField.forString("promotionText", "promotionText", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Action {
				// __typename and type are declared non-nullable above, so a response missing
				// either fails here with a NullPointerException rather than yielding a partial
				// Action.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val type = reader.readString(RESPONSE_FIELDS[1])!!
				val displayName = reader.readString(RESPONSE_FIELDS[2])
				val icon = reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { reader ->
					Icon4(reader)
				}
				val isAvailable = reader.readBoolean(RESPONSE_FIELDS[4])
				val errorMessage = reader.readString(RESPONSE_FIELDS[5])
				val promotionText = reader.readString(RESPONSE_FIELDS[6])

				return Action(
					__typename,
					type,
					displayName,
					icon,
					isAvailable,
					errorMessage,
					promotionText
				)
			}
		}
	}

	companion object {
		/**
		 * Returned by operationId() to identify this operation. It is expected to correspond to
		 * QUERY_DOCUMENT, so any edit to the document should come with a matching change here.
		 */
		const val OPERATION_ID: String = "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"
		private val QUERY_DOCUMENT: String = QueryDocumentFormatter.format(
			"""
			  query PaymentSections(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customerId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!) {
			    paymentSections(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customerId: ${'$'}customerId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, paymentFlow: normal, version: V2) {
			      __typename
			      title
			      paymentTypes {
			        __typename
			        type
			        displayName
			        description
			        icon {
			          __typename
			          src
			          height
			          width
			          type
			        }
			        isAvailable
			        errorMessage
			        promotionText
			        options {
			          __typename
			          ... on CardDetails {
			            cardNumber
			            category
			            token
			            expiry {
			              __typename
			              year
			              month
			              isExpired
			            }
			            issuer
			            type {
			              __typename
			              name
			              pattern
			              validLength
			              cvvLength
			              artwork {
			                __typename
			                src
			                height
			                width
			                type
			              }
			            }
			            nickname
			            nameOnCard
			            isAvailable
			            errorMessage
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			          ... on NetbankingBanks {
			            name
			            code
			            bankType
			            artwork {
			              __typename
			              src
			              height
			              width
			              type
			            }
			            errorMessage
			            isAvailable
			            promotionText
			          }
			          ... on WalletDetails {
			            name
			            code
			            artwork {
			              __typename
			              src
			            }
			            isLinkable
			            isRechargeable
			            errorMessage
			            isAvailable
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			          ... on UPIDetails {
			            name
			            code
			            artwork {
			              __typename
			              src
			            }
			            appName
			            vpa
			            errorMessage
			            isAvailable
			            promotionText
			            health {
			              __typename
			              disablePayment
			              message
			              icon {
			                __typename
			                src
			              }
			              textColor
			              backgroundColor
			            }
			          }
			        }
			        actions {
			          __typename
			          type
			          displayName
			          icon {
			            __typename
			            src
			          }
			          isAvailable
			          errorMessage
			          promotionText
			        }
			        health {
			          __typename
			          disablePayment
			          message
			          icon {
			            __typename
			            src
			          }
			          textColor
			          backgroundColor
			        }
			        viewType
			        numberOfOptionsToDisplay
			      }
			    }
			  }
			""".trimIndent()
		)

		private val OPERATION_NAME: OperationName = object : OperationName {
			// Must stay equal to the operation name in QUERY_DOCUMENT.
			override fun name(): String = "PaymentSections"
		}
	}
}
