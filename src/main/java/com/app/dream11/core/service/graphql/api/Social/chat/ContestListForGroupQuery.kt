/*
 * Defines one GraphQL query for the Apollo client. It fetches a page of contests for a chat
 * channel and a round, and turns the JSON reply into nested immutable Kotlin objects. The outer
 * class supplies the query text, its variables and its parsers. Each nested class mirrors one
 * selection set and pairs a reader-based invoke, which builds it from a ResponseReader, with a
 * marshaller that writes it back out. Every invoke reads fields by index from its own
 * RESPONSE_FIELDS array, so the array order, the constructor order and the marshaller order must
 * stay aligned. Parsing starts at Data and descends through GetContestListGroup into edges, round
 * details and page info.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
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
 * The four required arguments are always sent. The four Input flags default to absent, which
 * leaves them out of the variables, so the server falls back to the defaults declared in
 * QUERY_DOCUMENT. As a data class, its equality, hashCode and copy cover only these constructor
 * values, not the variables object declared in the body.
 */
data class ContestListForGroupQuery(
	val channelUrl: String,
	val roundId: Int,
	val limit: Int,
	val page: Int,
	val isJoined: Input<Boolean> = Input.absent(),
	val isLoggedIn: Input<Boolean> = Input.absent(),
	val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
	val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
	/**
	 * Returns the constant from the companion object; nothing is computed from the document at
	 * call time.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * Returns the document that was minified once when the companion loaded, so repeated calls do
	 * no further work.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is used both as the parsed type and as the wrapped type, so the parsed value passes
	 * through unchanged, including null.
	 */
	override fun wrapData(data: Data?) = data

	/**
	 * Returns the one variables object created with this instance.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * The library hands over a reader positioned on the top-level data object, and Data's
	 * companion invoke consumes it.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
		Data(reader)
	}

	@Transient
	private val variables = object : Operation.Variables() {
		// Builds the map in insertion order, with the four required keys first and then each
		// optional flag that is defined. Example: with isJoined = Input.optional(true) and the
		// rest absent, the map holds five entries: channelUrl, roundId, limit, page and isJoined.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["channelUrl"] = channelUrl
			result["roundId"] = roundId
			result["limit"] = limit
			result["page"] = page
			// Optional variables are only sent when they were explicitly defined.
			if (isJoined.defined) {
				// A defined Input can still carry a null value, which is stored as a null entry
				// rather than left out.
				result["isJoined"] = isJoined.value
			}
			if (isLoggedIn.defined) {
				result["isLoggedIn"] = isLoggedIn.value
			}
			if (isNetworkInContestNeeded.defined) {
				result["isNetworkInContestNeeded"] = isNetworkInContestNeeded.value
			}
			if (isInvitationInfoNeeded.defined) {
				result["isInvitationInfoNeeded"] = isInvitationInfoNeeded.value
			}
			return result
		}

		// Writes the same variables as valueMap, in the same order and under the same defined
		// checks. Edit both methods together or the serialized request and the map will disagree.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
			writer.writeString("channelUrl", channelUrl)
			writer.writeInt("roundId", roundId)
			writer.writeInt("limit", limit)
			writer.writeInt("page", page)
			if (isJoined.defined) {
				writer.writeBoolean("isJoined", isJoined.value)
			}
			if (isLoggedIn.defined) {
				writer.writeBoolean("isLoggedIn", isLoggedIn.value)
			}
			if (isNetworkInContestNeeded.defined) {
				writer.writeBoolean("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
			}
			if (isInvitationInfoNeeded.defined) {
				writer.writeBoolean("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
			}
		}
	}

	/**
	 * Reads the whole body from the source and builds Data through this query's
	 * responseFieldMapper; failures while reading the source surface as IOException.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a fresh okio Buffer and delegates to the BufferedSource overload, so
	 * both paths share one parser.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
			parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * The overloads without adapters use ScalarTypeAdapters.DEFAULT, which has no custom scalar
	 * adapters registered.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

	@Throws(IOException::class)
	override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Passes false and then true as the two flags, the same positions that the three-argument
	 * overload below fills from its caller.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Same as the overload above, but with the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
			OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * The two booleans are forwarded unchanged, in order, to the composer's two flag positions.
	 */
	override fun composeRequestBody(
		withDataFields: Boolean,
		withOutgoingMeta: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, withDataFields, withOutgoingMeta, scalarTypeAdapters)

	/**
	 * OPERATION_NAME is a single companion object, so every instance returns the same object.
	 */
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Root of the response. getContestListGroup is nullable because its field is declared
	 * optional, so a null reply leaves it null instead of failing the parse.
	 */
	data class Data(
		val getContestListGroup: GetContestListGroup?
	) : Operation.Data {
		/**
		 * A null getContestListGroup writes a null object under the same field.
		 */
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], getContestListGroup?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forObject("getContestListGroup", "getContestListGroup", mapOf<String, Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl"),
						"roundId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "roundId"),
						"limit" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"),
						"page" to mapOf<String, Any>("kind" to "Variable", "variableName" to "page")), true, null))

			/**
			 * Mapper() below wraps this same invoke for callers that need a ResponseFieldMapper.
			 */
			operator fun invoke(reader: ResponseReader): Data = Data(
					reader.readObject<GetContestListGroup>(RESPONSE_FIELDS[0]) { objectReader -> GetContestListGroup(objectReader) })

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * All four fields are required. A missing value anywhere here throws NullPointerException from
	 * a !! during parsing, which fails the whole response.
	 */
	data class GetContestListGroup(
		val __typename: String = "ContestListForGroupResponse",
		val edges: List<Edge>,
		val roundDetails: RoundDetails,
		val pageInfo: PageInfo
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Each edge's own marshaller is written as an object item. The null check on value
			// only satisfies the callback's signature, because edges itself is non-null.
			writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
				value?.forEach { edge -> listItemWriter.writeObject(edge.marshaller()) }
			}
			// roundDetails and pageInfo are non-null, so both nested marshallers are always
			// written.
			writer.writeObject(RESPONSE_FIELDS[2], roundDetails.marshaller())
			writer.writeObject(RESPONSE_FIELDS[3], pageInfo.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forList("edges", "edges", null, false, null),
						com.apollographql.apollo.api.ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
						com.apollographql.apollo.api.ResponseField.forObject("pageInfo", "pageInfo", null, false, null))

			/**
			 * Reads indices 0 to 3 in RESPONSE_FIELDS order. The map { it!! } turns List<Edge?>
			 * into List<Edge>, so a single null item in edges fails the parse, while an empty list
			 * yields empty edges.
			 */
			operator fun invoke(reader: ResponseReader): GetContestListGroup = GetContestListGroup(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readList<Edge>(RESPONSE_FIELDS[1]) { listItemReader ->
						listItemReader.readObject<Edge> { objectReader -> Edge(objectReader) }
					}!!.map { it!! },
					reader.readObject<RoundDetails>(RESPONSE_FIELDS[2]) { objectReader -> RoundDetails(objectReader) }!!,
					reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { objectReader -> PageInfo(objectReader) }!!)

			fun Mapper(): ResponseFieldMapper<GetContestListGroup> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * One contest shared with the group, together with the inviter who shared it; contestId,
	 * inviterInfo and contest are all required.
	 */
	data class Edge(
		val __typename: String = "ContestInviteDetail",
		val contestId: String,
		val inviterInfo: InviterInfo,
		val contest: Contest
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], contestId)
			writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
			writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("contestId", "contestId", null, false, null),
						com.apollographql.apollo.api.ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
						com.apollographql.apollo.api.ResponseField.forObject("contest", "contest", null, false, null))

			/**
			 * Fields are read in RESPONSE_FIELDS order, and each !! turns a missing required value
			 * into a NullPointerException.
			 */
			operator fun invoke(reader: ResponseReader): Edge = Edge(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1])!!,
					reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) { objectReader -> InviterInfo(objectReader) }!!,
					reader.readObject<Contest>(RESPONSE_FIELDS[3]) { objectReader -> Contest(objectReader) }!!)

			fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * Wraps a contest whose content all comes from the ContestItem fragment; only __typename is
	 * read directly.
	 */
	data class Contest(
		val __typename: String = "Contest",
		val fragments: Fragments
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			// Fragment fields go into the same writer, so they sit flat beside __typename in this
			// object rather than under a nested key.
			fragments.marshaller().marshal(writer)
		}

		/**
		 * Holds the fragment data read from the same JSON object as the enclosing Contest.
		 */
		data class Fragments(
			val contestItem: ContestItem
		) {
			fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
				writer.writeFragment(contestItem.marshaller())
			}

			companion object {
				private val RESPONSE_FIELDS: Array<ResponseField>  =
						arrayOf(
							com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", null))

				/**
				 * readFragment reads the fragment from the current object, keyed by __typename; a
				 * null result throws on the !!.
				 */
				operator fun invoke(reader: ResponseReader): Fragments = Fragments(
						reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { fragmentReader -> ContestItem(fragmentReader) }!!)

				fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
			}
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null))

			/**
			 * Reads __typename first and then passes the same reader to Fragments, so the fragment
			 * reads from the same contest object.
			 */
			operator fun invoke(reader: ResponseReader): Contest = Contest(
					reader.readString(RESPONSE_FIELDS[0])!!,
					Fragments(reader))

			fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * Every inviter field is required, so a null inviterId, teamName or profilePicUrl fails the
	 * parse.
	 */
	data class InviterInfo(
		val __typename: String = "InviterInfo",
		val inviterId: Int,
		val teamName: String,
		val profilePicUrl: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], inviterId)
			writer.writeString(RESPONSE_FIELDS[2], teamName)
			writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forInt("inviterId", "inviterId", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("teamName", "teamName", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null))

			operator fun invoke(reader: ResponseReader): InviterInfo = InviterInfo(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1])!!,
					reader.readString(RESPONSE_FIELDS[2])!!,
					reader.readString(RESPONSE_FIELDS[3])!!)

			fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * Unlike the other objects, every field except __typename is nullable, so a missing round
	 * field or squad reads as null without failing the parse.
	 */
	data class RoundDetails(
		val __typename: String = "RoundDetails",
		val roundId: Int?,
		val roundName: String?,
		val roundStartTime: String?,
		val sport: String?,
		val squadFirst: SquadFirst?,
		val squadSecond: SquadSecond?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], roundId)
			writer.writeString(RESPONSE_FIELDS[2], roundName)
			writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
			writer.writeString(RESPONSE_FIELDS[4], sport)
			writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
			writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forInt("roundId", "roundId", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("roundName", "roundName", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("sport", "sport", null, true, null),
						com.apollographql.apollo.api.ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
						com.apollographql.apollo.api.ResponseField.forObject("squadSecond", "squadSecond", null, true,
            null) )

			/**
			 * Only __typename is forced with !!. readObject returns null for an absent squad
			 * without running its lambda.
			 */
			operator fun invoke(reader: ResponseReader): RoundDetails = RoundDetails(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]),
					reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) { objectReader -> SquadFirst(objectReader) },
					reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) { objectReader -> SquadSecond(objectReader) })

			fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * SquadFirst and SquadSecond have identical fields and RESPONSE_FIELDS but stay separate types
	 * because each mirrors its own selection. A change to one selection in QUERY_DOCUMENT must be
	 * made in the matching class.
	 */
	data class SquadFirst(
		val __typename: String = "GroupLeaderboardSquad",
		val squadFlagUrl: String?,
		val squadName: String?,
		val squadShortName: String?,
		val squadColorPalette: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
			writer.writeString(RESPONSE_FIELDS[2], squadName)
			writer.writeString(RESPONSE_FIELDS[3], squadShortName)
			writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadName", "squadName", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadShortName", "squadShortName", null,
            true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadColorPalette", "squadColorPalette", null,
            true, null))

			operator fun invoke(reader: ResponseReader): SquadFirst = SquadFirst(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]))

			fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	data class SquadSecond(
		val __typename: String = "GroupLeaderboardSquad",
		val squadFlagUrl: String?,
		val squadName: String?,
		val squadShortName: String?,
		val squadColorPalette: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
			writer.writeString(RESPONSE_FIELDS[2], squadName)
			writer.writeString(RESPONSE_FIELDS[3], squadShortName)
			writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadName", "squadName", null, true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadShortName", "squadShortName", null,
            true, null),
						com.apollographql.apollo.api.ResponseField.forString("squadColorPalette", "squadColorPalette", null,
            true, null))

			operator fun invoke(reader: ResponseReader): SquadSecond = SquadSecond(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readString(RESPONSE_FIELDS[1]),
					reader.readString(RESPONSE_FIELDS[2]),
					reader.readString(RESPONSE_FIELDS[3]),
					reader.readString(RESPONSE_FIELDS[4]))

			fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * Both page numbers are nullable Ints read without !!, so an absent value arrives as null.
	 */
	data class PageInfo(
		val __typename: String = "PageInfo",
		val nextPage: Int?,
		val previousPage: Int?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], nextPage)
			writer.writeInt(RESPONSE_FIELDS[2], previousPage)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField>  =
					arrayOf(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
						com.apollographql.apollo.api.ResponseField.forInt("nextPage", "nextPage", null, true, null),
						com.apollographql.apollo.api.ResponseField.forInt("previousPage", "previousPage", null, true,
            null) )

			/**
			 * Only __typename is forced; nextPage and previousPage may each be null.
			 */
			operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1]),
					reader.readInt(RESPONSE_FIELDS[2]))

			fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
		}
	}

	/**
	 * Holds per-operation constants shared by every instance of the query.
	 */
	companion object {
		const val OPERATION_ID: String = "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"
		/**
		 * The text is minified once when the companion loads. It declares defaults for the four
		 * flags: isLoggedIn is true and the others are false. Example: a query built with only the
		 * four required arguments sends none of the flags, so the server selects effectiveEntryFee
		 * but skips invitationsInfo, myNetworkInfo, joinedTeamsCount, hasJoined and myTeams.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {\n" +
				"  getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {\n" +
				"    __typename\n" +
				"    edges {\n" +
				"      __typename\n" +
				"      contestId\n" +
				"      inviterInfo {\n" +
				"        __typename\n" +
				"        inviterId\n" +
				"        teamName\n" +
				"        profilePicUrl\n" +
				"      }\n" +
				"      contest {\n" +
				"        __typename\n" +
				"        ...ContestItem\n" +
				"      }\n" +
				"    }\n" +
				"    roundDetails {\n" +
				"      __typename\n" +
				"      roundId\n" +
				"      roundName\n" +
				"      roundStartTime\n" +
				"      sport\n" +
				"      squadFirst {\n" +
				"        __typename\n" +
				"        squadFlagUrl\n" +
				"        squadName\n" +
				"        squadShortName\n" +
				"        squadColorPalette\n" +
				"      }\n" +
				"      squadSecond {\n" +
				"        __typename\n" +
				"        squadFlagUrl\n" +
				"        squadName\n" +
				"        squadShortName\n" +
				"        squadColorPalette\n" +
				"      }\n" +
				"    }\n" +
				"    pageInfo {\n" +
				"      __typename\n" +
				"      nextPage\n" +
				"      previousPage\n" +
				"    }\n" +
				"  }\n" +
				"}\n" +
				"fragment ContestItem on Contest {\n" +
				"  __typename\n" +
				"  contestName\n" +
				"  contestCategory\n" +
				"  contestType\n" +
				"  contestSize\n" +
				"  currentSize\n" +
				"  explanation\n" +
				"  currentPrizeAmount {\n" +
				"    __typename\n" +
				"    amount\n" +
				"    code\n" +
				"    symbol\n" +
				"  }\n" +
				"  currentPrizeDisplayText\n" +
				"  actualContestSize\n" +
				"  entryFee {\n" +
				"    __typename\n" +
				"    amount\n" +
				"    symbol\n" +
				"  }\n" +
				"  id\n" +
				"  inviteCode\n" +
				"  isInfiniteEntry\n" +
				"  isPartnerContest\n" +
				"  isGuaranteed\n" +
				"  isMultipleEntry\n" +
				"  prizeDisplayText\n" +
				"  numberOfWinners\n" +
				"  winnerPercent\n" +
				"  isMultipleEntry\n" +
				"  behaviour\n" +
				"  invitationsInfo @include(if: \$isInvitationInfoNeeded) {\n" +
				"    __typename\n" +
				"    channelName\n" +
				"    channelUrl\n" +
				"    invitationsCount\n" +
				"    coverUrl\n" +
				"    customType\n" +
				"  }\n" +
				"  myNetworkInfo @include(if: \$isNetworkInContestNeeded) {\n" +
				"    __typename\n" +
				"    ...NetworkInfoFragment\n" +
				"  }\n" +
				"  maxAllowedTeams\n" +
				"  winnerBreakup(limit: 1) {\n" +
				"    __typename\n" +
				"    prizeDisplayText\n" +
				"  }\n" +
				"  prizeAmount {\n" +
				"    __typename\n" +
				"    amount\n" +
				"    symbol\n" +
				"  }\n" +
				"  isFreeEntry\n" +
				"  ... on Contest @include(if: \$isLoggedIn) {\n" +
				"    effectiveEntryFee {\n" +
				"      __typename\n" +
				"      amount\n" +
				"    }\n" +
				"  }\n" +
				"  match {\n" +
				"    __typename\n" +
				"    id\n" +
				"    status\n" +
				"  }\n" +
				"  tour {\n" +
				"    __typename\n" +
				"    id\n" +
				"    name\n" +
				"  }\n" +
				"  site\n" +
				"  ... on Contest @include(if: \$isJoined) {\n" +
				"    joinedTeamsCount\n" +
				"    hasJoined @include(if: \$isJoined)\n" +
				"  }\n" +
				"  myTeams @include(if: \$isJoined) {\n" +
				"    __typename\n" +
				"    id\n" +
				"  }\n" +
				"}\n" +
				"fragment NetworkInfoFragment on MyNetworkInfo {\n" +
				"  __typename\n" +
				"  networkMemberTeams {\n" +
				"    __typename\n" +
				"    ...NetworkMemberTeam\n" +
				"  }\n" +
				"  totalCount\n" +
				"}\n" +
				"fragment NetworkMemberTeam on TeamsInNetwork {\n" +
				"  __typename\n" +
				"  name\n" +
				"  profilePic {\n" +
				"    __typename\n" +
				"    src\n" +
				"  }\n" +
				"}")
		/**
		 * A single object whose name() always returns the same fixed string.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "ContestListForGroupQuery"
		}
	}
}
