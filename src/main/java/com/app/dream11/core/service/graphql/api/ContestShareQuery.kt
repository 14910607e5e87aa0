/*
 * Describes one GraphQL query that fetches a single contest, chosen by site, match id, tour id and
 * contest id, along with its entry fee, prize, tour banners, and the match with its squads and
 * flag artwork. The query class holds the four arguments and exposes them through a Variables
 * object used when the request body is built. Request composition and response parsing are handed
 * to Apollo helpers. Parsing walks a tree of nested data classes: Data reads Contest, which reads
 * EntryFee, PrizeAmount, Tour and Match, and those read SharedBanner, Squad, FlagWithName and
 * Flag. In each nested class, the invoke reader and the marshaller both depend on the order of its
 * private RESPONSE_FIELDS array, so the three must be changed together.
 */
package com.app.dream11.core.service.graphql.api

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
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date
import kotlin.jvm.Transient

/**
 * Immutable query value. As a data class, two instances with the same four arguments are equal.
 * The generic parameters state that the parsed response is returned as Data without wrapping.
 */
data class ContestShareQuery(
  val site: String,
  val matchId: Int,
  val tourId: Int,
  val contestId: String
) : Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization leaves it out. It is an anonymous object that reads the
   * constructor properties each time it is asked, so it never holds its own copy of them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

      // Builds a fresh map on every call. The keys are the GraphQL variable names, so they must
      // match the $site, $matchId, $tourId and $contestId declarations in QUERY_DOCUMENT exactly.
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["site"] = site
        result["matchId"] = matchId
        result["tourId"] = tourId
        result["contestId"] = contestId
        return result
      }

      // Writes the same four values for the JSON request body. contestId goes through writeCustom
      // with CustomType.ID because the document declares it as ID! rather than String!, so any
      // adapter the ScalarTypeAdapters hold for ID is used.
      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke {
          writer ->
          `writer`.writeString("site", site)
          `writer`.writeInt("matchId", matchId)
          `writer`.writeInt("tourId", tourId)
          `writer`.writeCustom("contestId", CustomType.ID, contestId)
        }
      }
  }

  /**
   * Returns the fixed identifier from the companion object, which the request-body composer uses
   * when persisted queries are turned on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * The operation's data and its wrapped data are the same type, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for parsing: the reader passed in is positioned at the response's data object, and
   * Data.invoke reads the contest from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    reader ->
              Data.invoke(reader)
  }

  /**
   * Reads a full JSON response, both data and errors, using this operation's field mapper and the
   * given adapters for the custom scalars ID and DATE.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ContestShareQuery.Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer, which is a BufferedSource, so the byte form reuses
   * the stream parser above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<ContestShareQuery.Data> = Buffer().write(byteString).let {
      parse(it, scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so a custom adapter the caller would register for DATE or ID
   * is not applied on this path.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ContestShareQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default adapters as the stream overload, reached through the Buffer copy above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ContestShareQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * minified query text together with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose what goes into the body. For example, autoPersistQueries = true with
   * withQueryDocument = false sends a body that relies on the server already knowing the document
   * behind OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response data. Its only field, contest, is non-null, so a response whose contest
   * is null cannot be built into Data.
   */
  data class Data(
    val contest: Contest
  ) : Operation.Data {
      // Writes contest under the same field definition used for reading, so a Data value can be
      // written back out in the shape it was read from.
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
      }

      companion object {
          /**
           * Holds a single entry. Its argument map binds each GraphQL argument of contest to a
           * variable reference. The argument named id is bound to the variable contestId, matching
           * id: $contestId in the document.
           */
          private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("contest", "contest", mapOf<String, Any?>(
                            "site" to
                                                  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "site"
              )
                                  ,
                            "matchId" to
                                                  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "matchId"
              )
                                  ,
                            "tourId" to
                                                  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "tourId"
              )
                                  ,
                            "id" to
                                                  mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "contestId"
              )
                                
          ), false, null)
          )

          /**
           * readObject yields null when contest is null or missing, and the !! then throws
           * NullPointerException, because Data requires a contest.
           */
          operator fun invoke(reader: ResponseReader): Data {
            val contest = reader.readObject<Contest>(RESPONSE_FIELDS[0]) { reader ->
                Contest.invoke(reader)
            }!!
            return Data(contest = contest)
          }

          /**
           * Same mapping as responseFieldMapper, offered for callers that need a mapper for Data
           * alone.
           */
          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
            reader ->
                      Data.invoke(reader)
          }
        }
  }

  /**
   * Fields follow the order selected by the query. The nullable properties are exactly the five
   * entries marked optional in RESPONSE_FIELDS: id, isPartnerContest, contestName,
   * prizeDisplayText and behaviour.
   */
  data class Contest(
    val __typename: String = "Contest",
    val inviteCode: String,
    val contestType: String,
    val id: String?,
    val contestCategory: ContestCategory,
    val entryFee: EntryFee,
    val isPartnerContest: Boolean?,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val prizeAmount: PrizeAmount,
    val contestSize: Int,
    val contestName: String?,
    val prizeDisplayText: String?,
    val tour: Tour,
    val behaviour: Behaviour?,
    val match: Match
  ) {
      /**
       * Writes each property at the index of its RESPONSE_FIELDS entry. Enums are written as their
       * rawValue strings, and behaviour writes null when absent.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeString(RESPONSE_FIELDS[1], inviteCode)
          `writer`.writeString(RESPONSE_FIELDS[2], contestType)
          // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
          // index 3 stays the forCustomType entry.
          `writer`.writeCustom(RESPONSE_FIELDS[3] as
              ResponseField.CustomTypeField, id)
          `writer`.writeString(RESPONSE_FIELDS[4], contestCategory.rawValue)
          `writer`.writeObject(RESPONSE_FIELDS[5], entryFee.marshaller())
          `writer`.writeBoolean(RESPONSE_FIELDS[6], isPartnerContest)
          `writer`.writeBoolean(RESPONSE_FIELDS[7], isMultipleEntry)
          `writer`.writeBoolean(RESPONSE_FIELDS[8], isGuaranteed)
          `writer`.writeObject(RESPONSE_FIELDS[9], prizeAmount.marshaller())
          `writer`.writeInt(RESPONSE_FIELDS[10], contestSize)
          `writer`.writeString(RESPONSE_FIELDS[11], contestName)
          `writer`.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
          `writer`.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
          `writer`.writeString(RESPONSE_FIELDS[14], behaviour?.rawValue)
          `writer`.writeObject(RESPONSE_FIELDS[15], match.marshaller())
      }

      companion object {
          /**
           * marshaller and invoke share these index positions, for example 0 is __typename, 3 is
           * id, 4 is contestCategory, 14 is behaviour and 15 is match. Inserting or moving an
           * entry shifts every later index, so both methods must follow.
           */
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
          ResponseField.forString("inviteCode", "inviteCode", null, false, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forEnum("behaviour", "behaviour", null, true, null),
          ResponseField.forObject("match", "match", null, false, null))

          /**
           * Reads fields in RESPONSE_FIELDS order. Each !! makes a missing value in a required
           * field throw NullPointerException, which stops the whole parse. The five optional
           * fields stay null.
           */
          operator fun invoke(reader: ResponseReader): Contest {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val inviteCode = reader.readString(RESPONSE_FIELDS[1])!!
            val contestType = reader.readString(RESPONSE_FIELDS[2])!!
            val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
            // Enum fields arrive as strings and are converted only when the Contest is built
            // below, through ContestCategory.safeValueOf.
            val contestCategory = reader.readString(RESPONSE_FIELDS[4])!!
            val entryFee = reader.readObject<EntryFee>(RESPONSE_FIELDS[5]) { reader ->
                EntryFee.invoke(reader)
            }!!
            val isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[6])
            val isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[7])!!
            val isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[8])!!
            val prizeAmount = reader.readObject<PrizeAmount>(RESPONSE_FIELDS[9]) { reader ->
                PrizeAmount.invoke(reader)
            }!!
            val contestSize = reader.readInt(RESPONSE_FIELDS[10])!!
            val contestName = reader.readString(RESPONSE_FIELDS[11])
            val prizeDisplayText = reader.readString(RESPONSE_FIELDS[12])
            val tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { reader ->
                Tour.invoke(reader)
            }!!
            // behaviour may be null, so let applies Behaviour.safeValueOf only to a present string
            // and a null stays null.
            val behaviour = reader.readString(RESPONSE_FIELDS[14])
            val match = reader.readObject<Match>(RESPONSE_FIELDS[15]) { reader ->
                Match.invoke(reader)
            }!!
            return Contest(__typename = __typename, inviteCode = inviteCode, contestType =
                contestType, id = id, contestCategory =
                ContestCategory.safeValueOf(contestCategory), entryFee = entryFee, isPartnerContest =
                isPartnerContest, isMultipleEntry = isMultipleEntry, isGuaranteed =
                isGuaranteed, prizeAmount = prizeAmount, contestSize = contestSize, contestName =
                contestName, prizeDisplayText = prizeDisplayText, tour = tour, behaviour =
                behaviour?.let { Behaviour.safeValueOf(it) }, match = match)
          }

          fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
            reader ->
                  Contest.invoke(reader)
          }
      }
  }

  /**
   * Holds a fee amount as a Double under the type name Currency. PrizeAmount repeats the same
   * two-field shape.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeDouble(RESPONSE_FIELDS[1], amount)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
              null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null))

          /**
           * Both fields are required. For example, {"__typename":"Currency","amount":49.0} yields
           * EntryFee("Currency", 49.0), while a missing amount throws.
           */
          operator fun invoke(reader: ResponseReader): EntryFee {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
            return EntryFee(__typename = __typename, amount = amount)
          }

          fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke {
            reader ->
                      EntryFee.invoke(reader)
          }
      }
  }

  /**
   * A class of its own although its fields match EntryFee, so values of the two types cannot be
   * swapped for each other.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeDouble(RESPONSE_FIELDS[1], amount)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null))

          /**
           * Same required-field rule as EntryFee: a null __typename or amount throws before
           * construction.
           */
          operator fun invoke(reader: ResponseReader): PrizeAmount {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
            return PrizeAmount(__typename = __typename, amount = amount)
          }

          fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke {
            reader ->
                      PrizeAmount.invoke(reader)
          }
      }
  }

  /**
   * Tour data with a required, non-null list of banner images.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val sharedBanner: List<SharedBanner>,
    val name: String
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeInt(RESPONSE_FIELDS[1], id)
          // The list writer calls the lambda with the items, and each banner is written as an
          // object through its own marshaller. A null list makes the lambda write no items.
          `writer`.writeList(RESPONSE_FIELDS[2], sharedBanner) { values, listItemWriter ->
              values?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              }
          }
          `writer`.writeString(RESPONSE_FIELDS[3], name)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename",
              null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("sharedBanner", "sharedBanner", null, false, null),
          ResponseField.forString("name", "name", null, false, null))

          operator fun invoke(reader: ResponseReader): Tour {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            // readList calls the lambda once per array element and reads each one as a
            // SharedBanner object. The outer !! rejects a null list and map { it!! } rejects any
            // null element, so the result never contains nulls. An empty JSON array gives an empty
            // list.
            val sharedBanner = reader.readList<SharedBanner>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<SharedBanner> {
                  reader ->
                          SharedBanner.invoke(`reader`)
                }
            }!!.map { it!! }
            val name = reader.readString(RESPONSE_FIELDS[3])!!
            return Tour(__typename = __typename, id = id, sharedBanner = sharedBanner, name =
                name)
          }

          fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
            reader ->
                      Tour.invoke(reader)
          }
      }
  }

  /**
   * Image reference holding only a src string. FlagWithName and Flag have the same shape and the
   * same Artwork type-name default.
   */
  data class SharedBanner(
    val __typename: String = "Artwork",
    val src: String
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeString(RESPONSE_FIELDS[1], src)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("src", "src", null,
              false, null))

          /**
           * Both strings are required, so a banner without src fails the parse of the whole Tour.
           */
          operator fun invoke(reader: ResponseReader): SharedBanner {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val src = reader.readString(RESPONSE_FIELDS[1])!!
            return SharedBanner(__typename = __typename, src = src)
          }

          fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper.invoke {
            reader ->
                      SharedBanner.invoke(reader)
          }
      }
  }

  /**
   * Match data. startTime is held as java.util.Date and comes from the DATE custom scalar.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val startTime: Date,
    val status: MatchStatus,
    val name: String,
    val squads: List<Squad>
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeInt(RESPONSE_FIELDS[1], id)
          // startTime is written through whatever adapter is registered for CustomType.DATE. The
          // cast holds only while index 2 stays the forCustomType entry.
          `writer`.writeCustom(RESPONSE_FIELDS[2] as
              ResponseField.CustomTypeField, startTime)
          `writer`.writeString(RESPONSE_FIELDS[3], status.rawValue)
          `writer`.writeString(RESPONSE_FIELDS[4], name)
          // Squads are written item by item through their own marshallers, in list order.
          `writer`.writeList(RESPONSE_FIELDS[5], squads) { values, listItemWriter ->
              values?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              }
          }
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
              null), ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null))

          operator fun invoke(reader: ResponseReader): Match {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            // Turning startTime into a Date depends on the ScalarTypeAdapters passed to parse
            // supplying a converter for CustomType.DATE. The !! then requires a non-null result.
            val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as
                ResponseField.CustomTypeField)!!
            val status = reader.readString(RESPONSE_FIELDS[3])!!
            val name = reader.readString(RESPONSE_FIELDS[4])!!
            // Same list rules as Tour.sharedBanner: a null list or a null squad throws, and an
            // empty array gives an empty list.
            val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<Squad> {
                  reader ->
                          Squad.invoke(`reader`)
                }
            }!!.map { it!! }
            // status is turned into a MatchStatus with safeValueOf here, after every field has
            // been read.
            return Match(__typename = __typename, id = id, startTime = startTime, status =
                MatchStatus.safeValueOf(rawValue = status), name = name, squads = squads)
          }

          fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
            reader ->
                      Match.invoke(reader)
          }
      }
  }

  /**
   * Each squad carries two required artwork lists, flagWithName and flag, which are read and
   * written independently of each other.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String,
    val flagWithName: List<FlagWithName>,
    val flag: List<Flag>
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeInt(RESPONSE_FIELDS[1], id)
          `writer`.writeString(RESPONSE_FIELDS[2], shortName)
          // Two separate writeList calls keep the lists apart. Their order matches indices 3 and 4
          // in RESPONSE_FIELDS.
          `writer`.writeList(RESPONSE_FIELDS[3], flagWithName) { values, listItemWriter ->
              values?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              }
          }
          `writer`.writeList(RESPONSE_FIELDS[4], flag) { values, listItemWriter ->
              values?.forEach { value ->
                  listItemWriter.writeObject(value.marshaller())
              }
          }
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null))

          operator fun invoke(reader: ResponseReader): Squad {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val id = reader.readInt(RESPONSE_FIELDS[1])!!
            val shortName = reader.readString(RESPONSE_FIELDS[2])!!
            // Both lists follow the Tour.sharedBanner rules: a null list or a null element throws,
            // and an empty array gives an empty list.
            val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject<FlagWithName> {
                  reader ->
                          FlagWithName.invoke(`reader`)
                }
            }!!.map { it!! }
            val flag = reader.readList<Flag>(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<Flag> {
                  reader ->
                          Flag.invoke(`reader`)
                }
            }!!.map { it!! }
            return Squad(__typename = __typename, id = id, shortName = shortName,
                flagWithName = flagWithName, flag = flag)
          }

          fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
            reader ->
                      Squad.invoke(reader)
          }
      }
  }

  /**
   * Artwork entry for the flagWithName list, with the same shape as SharedBanner and Flag.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeString(RESPONSE_FIELDS[1], src)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("src", "src", null,
          false, null))

          /**
           * Both fields are required, so a null src throws and fails the parse of the enclosing
           * Squad.
           */
          operator fun invoke(reader: ResponseReader): FlagWithName {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val src = reader.readString(RESPONSE_FIELDS[1])!!
            return FlagWithName(__typename = __typename, src = src)
          }

          fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke {
            reader ->
                      FlagWithName.invoke(reader)
          }
      }
  }

  /**
   * Artwork entry for the flag list, with the same shape as FlagWithName.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
          `writer` ->
          `writer`.writeString(RESPONSE_FIELDS[0], __typename)
          `writer`.writeString(RESPONSE_FIELDS[1], src)
      }

      companion object {
          private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename",
              "__typename", null, false, null), ResponseField.forString("src", "src", null,
          false, null))

          /**
           * Reads __typename and then src. Either being null throws.
           */
          operator fun invoke(reader: ResponseReader): Flag {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            val src = reader.readString(RESPONSE_FIELDS[1])!!
            return Flag(__typename = __typename, src = src)
          }

          fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
            reader ->
                      Flag.invoke(reader)
          }
      }
  }

  /**
   * Constants shared by every instance of the query.
   */
  companion object {
      /**
       * Fixed operation identifier returned by operationId(). It stands for this query when the
       * body is composed with persisted queries turned on.
       */
      const val OPERATION_ID: String =
          "7bb4f907c87916229e81e3e53daba0aef08f597d5a517e6ca3af0ef15d8381f0"

      /**
       * The readable document is minified once, when the companion is initialized. The selection
       * order inside contest and its nested objects matches the RESPONSE_FIELDS arrays above. The
       * \$ escapes stop Kotlin from reading the variable names as string templates.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContestShare(\$site: String!, \$matchId: Int!, \$tourId: Int!, \$contestId: ID!) {\n  contest(site: \$site, matchId: \$matchId, tourId: \$tourId, id: \$contestId) {\n    __typename\n    inviteCode\n    contestType\n    id\n    contestCategory\n    entryFee {\n      __typename\n      amount\n    }\n    isPartnerContest\n    isMultipleEntry\n    isGuaranteed\n    prizeAmount {\n      __typename\n      amount\n    }\n    contestSize\n    contestName\n    prizeDisplayText\n    tour {\n      __typename\n      id\n      sharedBanner {\n        __typename\n        src\n      }\n      name\n    }\n    behaviour\n    match {\n      __typename\n      id\n      startTime\n      status\n      name\n      squads {\n        __typename\n        id\n        shortName\n        flagWithName {\n          __typename\n          src\n        }\n        flag {\n          __typename\n          src\n        }\n      }\n    }\n  }\n}")

      /**
       * Name returned by name(). It matches the operation name ContestShare declared in the
       * document.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "ContestShare"
      }
  }
}
