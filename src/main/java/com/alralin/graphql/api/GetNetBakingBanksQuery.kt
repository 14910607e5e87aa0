/*
 * Describes one GraphQL query that fetches a list of net banking banks for a merchant, account and
 * customer, and turns the JSON reply into typed Kotlin objects. The outer class holds the
 * variables and gives Apollo the query text, id and name. Apollo builds the request body from
 * composeRequestBody and the variables marshaller, then parses the reply through
 * responseFieldMapper, which builds Data, then each NetbankingBank, then each Artwork from a
 * ResponseReader. Each nested type has a marshaller that writes its fields by index into its own
 * RESPONSE_FIELDS array, so the indices in the marshaller, the invoke reader and the array must
 * stay in step.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BankType
import com.apollographql.apollo.api.Input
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
 * The four String parameters are always sent. bankType and base64Request default to
 * Input.absent(), which leaves their keys out entirely. An Input that is defined but holds null is
 * still written, as a null value.
 */
data class GetNetBakingBanksQuery(
	val merchantKey: String,
	val accountKey: String,
	val customerId: String, val bankType: Input<BankType> = Input.absent(), val checksum: String, val base64Request: Input<String> = Input.absent()
	) : Query<GetNetBakingBanksQuery.Data, GetNetBakingBanksQuery.Data, Operation.Variables> {
	
	companion object {
		const val OPERATION_ID: String =
				"2472eb1c14573e7e58d4e9f1379bf99b1572755fa02bcffa5e15d0dc7cf0efea"
		/**
		 * The query text is minified once, when the companion is first loaded. version: V2 is a
		 * literal argument, not a variable, so callers cannot change it. The declared variable
		 * names must match the keys written in valueMap and marshaller.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getNetBakingBanks(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$bankType: BankType, \$checksum: String!, \$base64Request: String) {\n  netbankingBanks(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, checksum: \$checksum, base64Request: \$base64Request, bankType: \$bankType, version: V2) {\n    __typename\n    name\n    code\n    bankType\n    artwork {\n      __typename\n      src\n    }\n    errorMessage\n    isAvailable\n    promotionText\n  }\n}")
		
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "getNetBakingBanks"
			}
		}
	}

	override fun operationId(): String {
		return OPERATION_ID
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any?> {
      return mutableMapOf<String, Any?>().apply {
        this["merchantKey"] = merchantKey
        this["accountKey"] = accountKey
        this["customerId"] = customerId
        // With bankType and base64Request both absent, the map holds four keys: merchantKey,
        // accountKey, customerId and checksum.
        if (bankType.defined) {
          this["bankType"] = bankType.value
        }
        this["checksum"] = checksum
        if (base64Request.defined) {
          this["base64Request"] = base64Request.value
        }
      }
    }
		override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        writer.writeString("customerId", customerId)
        if (bankType.defined) {
          // The enum is sent as its rawValue string. The ?. writes null when the Input is defined
          // but empty.
          writer.writeString("bankType", bankType.value?.rawValue)
        }
        writer.writeString("checksum", checksum)
        if (base64Request.defined) {
          writer.writeString("base64Request", base64Request.value)
        }
      }
    }
	}

	/**
	 * The query's data type and its wrapped type are both Data, so no conversion is needed.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
	}

/**
 * Every parse overload ends in SimpleOperationResponseParser. Overloads without adapters pass
 * ScalarTypeAdapters.DEFAULT, and the ByteString forms first copy the bytes into a new Buffer.
 * Read errors surface as IOException.
 */
@Throws(IOException::class)
override fun parse(source: BufferedSource) :Response<Data>  = parse(source, ScalarTypeAdapters.DEFAULT)

@Throws(IOException::class)
override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) :Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

@Throws(IOException::class)
override fun parse(byteString: ByteString) :Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

@Throws(IOException::class)
override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) :Response<Data> = parse(Buffer().write(
		byteString), scalarTypeAdapters)

// Without persisted-query hash, with the query document
override fun composeRequestBody(): ByteString {
		return  OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

/**
 * Uses the same flags as the no-argument form, but with the caller's scalar adapters.
 */
override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return  OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

/**
 * The only overload that lets the caller choose whether to send a persisted-query hash and whether
 * to include the query text.
 */
override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	) :ByteString  {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

data class Data(
		val netbankingBanks: List<NetbankingBank>
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this.netbankingBanks) {
          item, listItemWriter ->
          item?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

		companion object {
			/**
			 * Each argument points by variableName to a query variable, except version, which is
			 * the fixed value "V2". The false marks the list as non-optional.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("netbankingBanks", "netbankingBanks", mapOf<String, Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customerId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "customerId"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to "base64Request"), "bankType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "bankType"), "version" to "V2"), false, null))

			operator fun invoke   (reader: ResponseReader): Data {
				// The !! on the list and on each element makes a missing list or a null entry
				// throw NullPointerException instead of producing a partial Data.
				return Data(reader.readList<NetbankingBank>(RESPONSE_FIELDS[0]) { it!!.readObject { NetbankingBank.invoke(it) } }!!.map { it!! })
			}
		}
	}

data class NetbankingBank(
		val __typename: String,
		val name: String,
		val code: String,
		val bankType: BankType,
		val artwork: Artwork?,
		val errorMessage: String?,
		val isAvailable: Boolean?,
		val promotionText: String?
	) {
		fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.name)
        writer.writeString(RESPONSE_FIELDS[2], this.code)
        writer.writeString(RESPONSE_FIELDS[3], this.bankType.rawValue)
        // A null artwork writes a null object in place of calling the Artwork marshaller.
        writer.writeObject(RESPONSE_FIELDS[4], this.artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], this.errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], this.isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], this.promotionText)
      }
    }

		companion object {
			/**
			 * The first four fields are non-optional (false) and match the non-null Kotlin
			 * properties. The last four are optional (true) and match the nullable ones.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("code", "code", null, false, null), ResponseField.forEnum("bankType", "bankType", null, false, null), ResponseField.forObject("artwork", "artwork", null, true, null), ResponseField.forString("errorMessage", "errorMessage", null, true, null), ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null), ResponseField.forString("promotionText", "promotionText", null, true, null))

			operator fun invoke   (reader: ResponseReader): NetbankingBank {
				// A null in any of the first four fields throws NullPointerException. The bankType
				// string is converted through BankType.safeValueOf. The optional fields pass
				// through as null when absent.
				return NetbankingBank(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!), reader.readObject<Artwork>(RESPONSE_FIELDS[4]) { Artwork.invoke(it) }, reader.readString(RESPONSE_FIELDS[5]), reader.readBoolean(RESPONSE_FIELDS[6]), reader.readString(RESPONSE_FIELDS[7]))
			}
		}
	}

data class Artwork(
		val __typename: String,
		val src: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.src)
      }
    }

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

			operator fun invoke   (reader: ResponseReader): Artwork {
				// Both fields are required, so a null value for either throws
				// NullPointerException.
				return Artwork(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!)
			}
		}
	}
}
