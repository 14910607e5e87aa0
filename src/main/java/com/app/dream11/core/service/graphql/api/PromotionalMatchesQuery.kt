/*
 * Defines one GraphQL query that asks for a site, chosen by slug, and that site's tour matches
 * with status NOT_STARTED or UP_COMING, optionally narrowed to a list of tour ids. The outer class
 * gives the client the minified query text, the operation id, the variables and the request body.
 * Its parse methods turn a JSON response into a tree of immutable data classes, starting at Data
 * and going down through Site, TourMatch and Match to the squad, tour, broadcast and notification
 * types. Each nested class keeps a private RESPONSE_FIELDS array. Its invoke reader and its
 * marshaller writer index that array by the same positions, so the array order, the read order and
 * the write order must stay in step. Any field marked non-null here is unwrapped with !!, so a
 * null or missing value from the server throws a NullPointerException during parsing.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Only slug and tourIds are constructor properties, so data-class equality, hashing and copy use
 * just these two. tourIds defaults to Input.absent(), which leaves the variable out of the request
 * entirely. This differs from a defined Input that holds null.
 */
data class PromotionalMatchesQuery(
	val slug : String,
	val tourIds : Input<List<Int>> = Input.absent()
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data,
		Operation.Variables> {
	/**
	 * Returns the shared minified text, not a per-instance copy, so every instance sends an
	 * identical document and only the variables differ.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is both the parsed and the wrapped type, so the value is passed through unchanged.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Returns the object built once per instance below, which reads slug and tourIds from this
	 * instance each time it is called.
	 */
	override fun variables(): Operation.Variables = variables

	/**
	 * The response parser starts here: the mapper gets a reader positioned on the root "data"
	 * object and builds Data, which then reads each nested level in turn.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> =
		ResponseFieldMapper {
			Data(it)
		}

	companion object {
		/**
		 * Identifies this exact query text to the server. It is paired with QUERY_DOCUMENT, so
		 * editing the selection below without updating this id leaves the two out of step.
		 */
		const val OPERATION_ID : String =
				"628c8244dac692098c6ab0fc948c5b1ef51e5620d77330bf8c4d2600cdd703e9"


		/**
		 * The ${'$'} sequences produce a literal dollar sign inside the raw string, trimMargin
		 * strips everything up to each "|" margin, and minify collapses the whitespace. The
		 * statuses argument is fixed in the text, and only slug and tourIds are variables. Every
		 * field selected here must have a matching ResponseField entry in the class for that
		 * level, or reading will not find it.
		 */
		val QUERY_DOCUMENT : String = QueryDocumentMinifier.minify("""query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!]) {
  |  site(slug: ${'$'}slug) {
  |    __typename
  |    slug
  |    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {
  |      __typename
  |      matches: matches {
  |        __typename
  |        id
  |        name
  |        startTime
  |        matchDetail
  |        status
  |        lineupStatus
  |        isFantasyLiveMatchAvailable
  |        contestSummary {
  |          __typename
  |          tag
  |          amountInWords
  |        }
  |        matchHighlight {
  |          __typename
  |          text
  |          color
  |        }
  |        squads {
  |          __typename
  |          squadColorPalette
  |          id
  |          name
  |          shortName
  |          flag {
  |            __typename
  |            src
  |          }
  |          flagWithName {
  |            __typename
  |            src
  |          }
  |          fullName
  |        }
  |        tour {
  |          __typename
  |          id
  |          name
  |          slug
  |        }
  |        liveBroadcast {
  |          __typename
  |          artwork {
  |            __typename
  |            src
  |          }
  |        }
  |        isNotificationSubscribed
  |        notificationSubscriptions {
  |          __typename
  |          name
  |          notificationSubscriptionOptions {
  |            __typename
  |            id
  |            type
  |            name
  |            isSelected
  |          }
  |        }
  |      }
  |    }
  |  }
  |}""".trimMargin())


		/**
		 * Supplies the operation name reported by name(). It is shared by all instances because it
		 * never depends on the variables.
		 */
		val OPERATION_NAME : OperationName = object : OperationName {
			override fun name(): String = "PromotionalMatchesQuery"
		}
	}

	/**
	 * Marked transient so Java serialization skips it. It holds an anonymous object that reads
	 * slug and tourIds back from the enclosing instance.
	 */
	@Transient
	private val variables : Operation.Variables = object : Operation.Variables() {
		// Builds a fresh map on each call. slug is always present; tourIds appears only when
		// defined. For example, Input.absent() gives {slug=...}, while a defined Input holding [5,
		// 7] gives {slug=..., tourIds=[5, 7]}.
		override fun valueMap(): Map<String, Any?> {
			val result = mutableMapOf<String, Any?>()
			result["slug"] = slug
			// The defined check is what tells "not sent" apart from "sent as null": a defined
			// Input whose value is null still adds the key, mapped to null.
			if (tourIds.defined) {
				result["tourIds"] = tourIds.value
			}
			return result
		}

		// Writes the same variables as valueMap, but through the request writer. slug is written
		// unconditionally because the query declares it String!.
		override fun marshaller(): InputFieldMarshaller =
			InputFieldMarshaller { writer ->
				writer.writeString("slug", slug)
				if (tourIds.defined) {
					// When tourIds is defined but holds null, the let is skipped and null is
					// handed to writeList instead of an empty list. Otherwise each Int is written
					// in list order, with no de-duplication.
					writer.writeList("tourIds", tourIds.value?.let { value ->
						InputFieldWriter.ListWriter { listItemWriter ->
							value.forEach { item ->
								listItemWriter.writeInt(item)
							}
						}
					})
				}
			}
	}

	/**
	 * Returns the shared companion name object.
	 */
	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Exposes the fixed hash so the request composer can send it when persisted queries are used.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * The main parse entry point. The other three overloads end up here, and the shared parser
	 * drives responseFieldMapper over the JSON read from the source. I/O errors from the source
	 * come out as IOException.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	/**
	 * Copies the bytes into a new okio Buffer so the BufferedSource overload can do the work.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	/**
	 * Same as the two-argument form, using ScalarTypeAdapters.DEFAULT, so only the adapters that
	 * set provides are there for custom scalars such as startTime.
	 */
	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

	/**
	 * Byte-string convenience form that also uses the default scalar adapters.
	 */
	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Fixed to autoPersistQueries = false and withQueryDocument = true, so the body carries the
	 * full query text along with the variables.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

	/**
	 * Same fixed flags as above, with the default scalar adapters.
	 */
	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

	/**
	 * The one overload that lets the caller choose both flags. The others pass false and true, so
	 * persisted-query requests or requests without the document text have to go through here.
	 */
	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
		OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

	/**
	 * Root of the response tree. site is non-null, so a response whose site is null fails during
	 * parsing instead of yielding a Data.
	 */
	data class Data(
		val site : Site
	) : Operation.Data {
		// Writes the parsed tree back out in the shape it was read, handing each nested level its
		// own marshaller.
		override fun marshaller(): ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer -> writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
					}

		companion object {
			/**
			 * The single site field carries a slug argument given as a variable reference: a map
			 * of kind "Variable" naming "slug", which is looked up against valueMap when needed
			 * rather than holding a literal value.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forObject("site", "site", mapOf<String, Any>(
															"slug" to mapOf<String, Any>(
															"kind" to "Variable", 
			"variableName" to "slug" 
			)
				
															), false, null ))

			/**
			 * Reads the site object through the Site reader. The !! turns a null site into a
			 * NullPointerException.
			 */
			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Data = reader.run {
				val site = readObject<Site>(RESPONSE_FIELDS[0]) { Site(it) }!!
				Data(
					site = site
				)
			}

			/**
			 * Builds a standalone mapper that does the same thing as invoke, for callers that need
			 * a ResponseFieldMapper for this level.
			 */
			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
				Data(it)
			}
		}
	}

	/**
	 * The __typename default applies only when a caller builds a Site by hand; invoke always
	 * passes the value read from the response. tourMatches is nullable as a whole list.
	 */
	data class Site(
		val __typename : String = "Site",
		val slug : String,
		val tourMatches : List<TourMatch>?
	) {
		/**
		 * The writes follow RESPONSE_FIELDS indices 0 to 2, matching the order invoke reads them.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], slug)
					// The safe call on value lets a null tourMatches list go through writeList
					// without touching its items.
					writer.writeList(RESPONSE_FIELDS[2], tourMatches) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
			}

		companion object {
			/**
			 * The tourMatches entry repeats the arguments used in the query text: a literal
			 * statuses list and tourIds bound to the variable. Changing the statuses in
			 * QUERY_DOCUMENT without changing them here makes the two disagree.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forList("tourMatches", "tourMatches", mapOf<String, Any>(
															"statuses" to listOf<Any>("NOT_STARTED", "UP_COMING"
																
																),        
															"tourIds" to mapOf<String, Any>(
															"kind" to "Variable", 
			"variableName" to "tourIds" 
			)
				
															), true, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Site = reader.run {
				// Both __typename and slug are required, so a null for either throws here.
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val slug = readString(RESPONSE_FIELDS[1])!!
				// A null list is kept as null by ?.map. A list that contains a null item throws at
				// it!!. For example, [a, null] fails, while a null list gives tourMatches = null.
				val tourMatches = readList<TourMatch>(RESPONSE_FIELDS[2]) { listItemReader ->
					listItemReader.readObject<TourMatch> { TourMatch(it) }
				}?.map { it!! }
				Site(
					__typename = __typename,
					slug = slug,
					tourMatches = tourMatches
				)
			}

			fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper {
				Site(it)
			}
		}
	}

	/**
	 * Groups the matches under one tour-matches entry. Unlike Site.tourMatches, the matches list
	 * here may not be null.
	 */
	data class TourMatch(
		val __typename : String = "MatchesInTour",
		val matches : List<Match>
	) {
		/**
		 * Writes __typename and then each match's own marshaller output as list items.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeList(RESPONSE_FIELDS[1], matches) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
			}

		companion object {
			/**
			 * Only two fields are mapped, and the "matches: matches" alias in the query text reads
			 * under the same name, matches.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("matches", "matches", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): TourMatch = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// The first !! rejects a missing or null matches list. The second rejects any null
				// item inside it. An empty list is accepted and gives no matches.
				val matches = readList<Match>(RESPONSE_FIELDS[1]) { listItemReader ->
					listItemReader.readObject<Match> { Match(it) }
				}!!.map { it!! }
				TourMatch(
					__typename = __typename,
					matches = matches
				)
			}

			fun Mapper(): ResponseFieldMapper<TourMatch> = ResponseFieldMapper {
				TourMatch(it)
			}
		}
	}

	/**
	 * The nullability of each property mirrors the nullable flag on its RESPONSE_FIELDS entry. id,
	 * name, startTime, status, squads and tour are required; the rest may be null.
	 */
	data class Match(
		val __typename : String = "Match",
		val id : Int,
		val name : String,
		val startTime : Date,
		val matchDetail : String?,
		val status : MatchStatus,
		val lineupStatus : RoundLineupStatus?,
		val isFantasyLiveMatchAvailable : Boolean?,
		val contestSummary : ContestSummary?,
		val matchHighlight : MatchHighlight?,
		val squads : List<Squad>,
		val tour : Tour,
		val liveBroadcast : LiveBroadcast?,
		val isNotificationSubscribed : Boolean?,
		val notificationSubscriptions : List<NotificationSubscription>?
	) {
		/**
		 * The writes run through indices 0 to 14 in the same order invoke reads them. Nullable
		 * nested objects are passed as null marshallers rather than skipped.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					writer.writeString(RESPONSE_FIELDS[2], name)
					// The cast holds only because index 3 is built with forCustomType. Moving a
					// different field to that index would make this line and the matching read
					// throw ClassCastException.
					writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
				startTime)
					writer.writeString(RESPONSE_FIELDS[4], matchDetail)
					// Enums go out as their rawValue strings, which is the same form invoke passes
					// to safeValueOf when reading.
					writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
					writer.writeString(RESPONSE_FIELDS[6], lineupStatus?.rawValue)
					writer.writeBoolean(RESPONSE_FIELDS[7], isFantasyLiveMatchAvailable)
					writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
					writer.writeObject(RESPONSE_FIELDS[9], matchHighlight?.marshaller())
					writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
					writer.writeObject(RESPONSE_FIELDS[11], tour.marshaller())
					writer.writeObject(RESPONSE_FIELDS[12], liveBroadcast?.marshaller())
					writer.writeBoolean(RESPONSE_FIELDS[13], isNotificationSubscribed)
					writer.writeList(RESPONSE_FIELDS[14], notificationSubscriptions) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
			}

		companion object {
			/**
			 * Fifteen entries. Their positions are hard-coded in invoke and marshaller, so
			 * inserting or reordering a field means updating every index in both methods.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null ), ResponseField.forString("matchDetail", "matchDetail", null, true, null), ResponseField.forEnum("status", "status", null, false, null), ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null), ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null), ResponseField.forObject("contestSummary", "contestSummary", null, true, null), ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null), ResponseField.forList("squads", "squads", null, false, null), ResponseField.forObject("tour", "tour", null, false, null), ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null), ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null), ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Match = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val id = readInt(RESPONSE_FIELDS[1])!!
				val name = readString(RESPONSE_FIELDS[2])!!
				// startTime is decoded through whatever adapter the parser's ScalarTypeAdapters
				// supply for CustomType.DATE. A null value throws.
				val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
				val matchDetail = readString(RESPONSE_FIELDS[4])
				// The !! fires before the conversion, so a null status fails at this line and
				// never reaches safeValueOf.
				val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
				// A null lineupStatus skips the conversion and stays null. Only a non-null string
				// is handed to safeValueOf.
				val lineupStatus = readString(RESPONSE_FIELDS[6])?.let { RoundLineupStatus.safeValueOf(it) }
				val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[7])
				// Nullable nested objects: the lambda runs only when the field holds an object,
				// and otherwise the result is null.
				val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[8]) { ContestSummary(it) }
				val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[9]) { MatchHighlight(it) }
				// Required list with required items, so both a null list and a null item throw. An
				// empty squads list is accepted.
				val squads = readList<Squad>(RESPONSE_FIELDS[10]) { listItemReader ->
					listItemReader.readObject<Squad> { Squad(it) }
				}!!.map { it!! }
				// Required nested object, so a null tour throws.
				val tour = readObject<Tour>(RESPONSE_FIELDS[11]) { Tour(it) }!!
				val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[12]) { LiveBroadcast(it) }
				val isNotificationSubscribed = readBoolean(RESPONSE_FIELDS[13])
				// The whole list may be null, but the ?.map with it!! still rejects null items
				// inside a present list.
				val notificationSubscriptions = readList<NotificationSubscription>(RESPONSE_FIELDS[14]) { listItemReader ->
					listItemReader.readObject<NotificationSubscription> { NotificationSubscription(it) }
				}?.map { it!! }
				Match(
					__typename = __typename,
					id = id,
					name = name,
					startTime = startTime,
					matchDetail = matchDetail,
					status = status,
					lineupStatus = lineupStatus,
					isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
					contestSummary = contestSummary,
					matchHighlight = matchHighlight,
					squads = squads,
					tour = tour,
					liveBroadcast = liveBroadcast,
					isNotificationSubscribed = isNotificationSubscribed,
					notificationSubscriptions = notificationSubscriptions
				)
			}

			/**
			 * Mapper form of invoke for reading a Match on its own.
			 */
			fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper {
				Match(it)
			}
		}
	}

	/**
	 * All three strings are required once the object is present, but Match.contestSummary itself
	 * may be null.
	 */
	data class ContestSummary(
		val __typename : String = "ContestSummary",
		val tag : String,
		val amountInWords : String
	) {
		/**
		 * Writes the three strings in index order.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], tag)
					writer.writeString(RESPONSE_FIELDS[2], amountInWords)
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("tag", "tag", null, false, null), ResponseField.forString("amountInWords", "amountInWords", null, false, null ))

			/**
			 * A null tag or amountInWords throws, even though the surrounding contestSummary may
			 * be absent.
			 */
			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val tag = readString(RESPONSE_FIELDS[1])!!
				val amountInWords = readString(RESPONSE_FIELDS[2])!!
				ContestSummary(
					__typename = __typename,
					tag = tag,
					amountInWords = amountInWords
				)
			}

			fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper {
				ContestSummary(it)
			}
		}
	}

	/**
	 * color is kept as the raw string from the response. Nothing here parses or checks it.
	 */
	data class MatchHighlight(
		val __typename : String = "MatchHighlight",
		val text : String,
		val color : String
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], text)
					writer.writeString(RESPONSE_FIELDS[2], color)
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("text", "text", null, false, null), ResponseField.forString("color", "color", null, false, null ))

			/**
			 * Both text and color are required inside a present highlight.
			 */
			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val text = readString(RESPONSE_FIELDS[1])!!
				val color = readString(RESPONSE_FIELDS[2])!!
				MatchHighlight(
					__typename = __typename,
					text = text,
					color = color
				)
			}

			fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper {
				MatchHighlight(it)
			}
		}
	}

	/**
	 * flag and flagWithName are non-null lists of objects with a src string. squadColorPalette and
	 * fullName may be null.
	 */
	data class Squad(
		val __typename : String = "Squad",
		val squadColorPalette : String?,
		val id : Int,
		val name : String,
		val shortName : String,
		val flag : List<Flag>,
		val flagWithName : List<FlagWithName>,
		val fullName : String?
	) {
		/**
		 * Nested lists are written by calling each item's marshaller. The order follows indices 0
		 * to 7.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
					writer.writeInt(RESPONSE_FIELDS[2], id)
					writer.writeString(RESPONSE_FIELDS[3], name)
					writer.writeString(RESPONSE_FIELDS[4], shortName)
					writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
					writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
					writer.writeString(RESPONSE_FIELDS[7], fullName)
			}

		companion object {
			/**
			 * Eight entries, indexed 0 to 7 by both invoke and marshaller.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("shortName", "shortName", null, false, null), ResponseField.forList("flag", "flag", null, false, null), ResponseField.forList("flagWithName", "flagWithName", null, false, null), ResponseField.forString("fullName", "fullName", null, true, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Squad = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val squadColorPalette = readString(RESPONSE_FIELDS[1])
				val id = readInt(RESPONSE_FIELDS[2])!!
				val name = readString(RESPONSE_FIELDS[3])!!
				val shortName = readString(RESPONSE_FIELDS[4])!!
				// Both flag lists use the same rule: a null list or a null item throws, and an
				// empty list is kept.
				val flag = readList<Flag>(RESPONSE_FIELDS[5]) { listItemReader ->
					listItemReader.readObject<Flag> { Flag(it) }
				}!!.map { it!! }
				val flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { listItemReader ->
					listItemReader.readObject<FlagWithName> { FlagWithName(it) }
				}!!.map { it!! }
				// fullName is the last optional field, so null passes straight through.
				val fullName = readString(RESPONSE_FIELDS[7])
				Squad(
					__typename = __typename,
					squadColorPalette = squadColorPalette,
					id = id,
					name = name,
					shortName = shortName,
					flag = flag,
					flagWithName = flagWithName,
					fullName = fullName
				)
			}

			fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper {
				Squad(it)
			}
		}
	}

	/**
	 * Flag and FlagWithName have the same fields but are separate types, one per selection, so a
	 * value of one cannot be assigned to the other without copying.
	 */
	data class Flag(
		val __typename : String = "Artwork",
		val src : String
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], src)
			}

		companion object {
			/**
			 * Two entries, and both are required.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Flag = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val src = readString(RESPONSE_FIELDS[1])!!
				Flag(
					__typename = __typename,
					src = src
				)
			}

			fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper {
				Flag(it)
			}
		}
	}

	/**
	 * Same shape and rules as Flag, read from the flagWithName selection.
	 */
	data class FlagWithName(
		val __typename : String = "Artwork",
		val src : String
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], src)
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val src = readString(RESPONSE_FIELDS[1])!!
				FlagWithName(
					__typename = __typename,
					src = src
				)
			}

			fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper {
				FlagWithName(it)
			}
		}
	}

	/**
	 * Tour data as read from the match's tour selection. All four fields are required.
	 */
	data class Tour(
		val __typename : String = "Tour",
		val id : Int,
		val name : String,
		val slug : String
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					writer.writeString(RESPONSE_FIELDS[2], name)
					writer.writeString(RESPONSE_FIELDS[3], slug)
			}

		companion object {
			/**
			 * Four entries, read and written by index 0 to 3.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("slug", "slug", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Tour = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val id = readInt(RESPONSE_FIELDS[1])!!
				val name = readString(RESPONSE_FIELDS[2])!!
				val slug = readString(RESPONSE_FIELDS[3])!!
				Tour(
					__typename = __typename,
					id = id,
					name = name,
					slug = slug
				)
			}

			fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper {
				Tour(it)
			}
		}
	}

	/**
	 * artwork is a required list, although Match.liveBroadcast itself may be null.
	 */
	data class LiveBroadcast(
		val __typename : String = "BroadcastChannel",
		val artwork : List<Artwork>
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("artwork", "artwork", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				// A null artwork list or a null item throws. An empty list is kept.
				val artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { listItemReader ->
					listItemReader.readObject<Artwork> { Artwork(it) }
				}!!.map { it!! }
				LiveBroadcast(
					__typename = __typename,
					artwork = artwork
				)
			}

			fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper {
				LiveBroadcast(it)
			}
		}
	}

	/**
	 * Same fields as Flag, but read from the liveBroadcast artwork selection.
	 */
	data class Artwork(
		val __typename : String = "Artwork",
		val src : String
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], src)
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): Artwork = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val src = readString(RESPONSE_FIELDS[1])!!
				Artwork(
					__typename = __typename,
					src = src
				)
			}

			fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper {
				Artwork(it)
			}
		}
	}

	/**
	 * Each subscription has a required name and a required list of options.
	 */
	data class NotificationSubscription(
		val __typename : String = "NotificationSubscription",
		val name : String,
		val notificationSubscriptionOptions : List<NotificationSubscriptionOption>
	) {
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeString(RESPONSE_FIELDS[1], name)
					writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value, listItemWriter ->
						value?.forEach { item ->
							listItemWriter.writeObject(item.marshaller())
						}
					}
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): NotificationSubscription = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val name = readString(RESPONSE_FIELDS[1])!!
				// A null options list or a null option throws. An empty list is kept.
				val notificationSubscriptionOptions = readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { listItemReader ->
					listItemReader.readObject<NotificationSubscriptionOption> { NotificationSubscriptionOption(it) }
				}!!.map { it!! }
				NotificationSubscription(
					__typename = __typename,
					name = name,
					notificationSubscriptionOptions = notificationSubscriptionOptions
				)
			}

			fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper {
				NotificationSubscription(it)
			}
		}
	}

	/**
	 * All fields are required, including the Boolean isSelected.
	 */
	data class NotificationSubscriptionOption(
		val __typename : String = "NotificationSubscriptionOptions",
		val id : Int,
		val type : String,
		val name : String,
		val isSelected : Boolean
	) {
		/**
		 * Writes the five fields in index order, so isSelected is written as a plain Boolean.
		 */
		fun marshaller() : ResponseFieldMarshaller =
			ResponseFieldMarshaller {
					writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					writer.writeInt(RESPONSE_FIELDS[1], id)
					writer.writeString(RESPONSE_FIELDS[2], type)
					writer.writeString(RESPONSE_FIELDS[3], name)
					writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
			}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> =
			arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null), ResponseField.forString("type", "type", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forBoolean("isSelected", "isSelected", null, false, null ))

			@Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
			operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption = reader.run {
				val __typename = readString(RESPONSE_FIELDS[0])!!
				val id = readInt(RESPONSE_FIELDS[1])!!
				val type = readString(RESPONSE_FIELDS[2])!!
				val name = readString(RESPONSE_FIELDS[3])!!
				// A null isSelected throws here rather than defaulting to false.
				val isSelected = readBoolean(RESPONSE_FIELDS[4])!!
				NotificationSubscriptionOption(
					__typename = __typename,
					id = id,
					type = type,
					name = name,
					isSelected = isSelected
				)
			}

			fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper {
				NotificationSubscriptionOption(it)
			}
		}
	}
}
