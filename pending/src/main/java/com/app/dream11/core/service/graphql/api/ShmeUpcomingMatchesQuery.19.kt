package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery(
  val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], code)
      writer.writeString(RESPONSE_FIELDS[3], symbol)
    }

    companion object {
      /**
       * The same index order is used by marshaller and invoke below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null))

      /**
       * All four fields are required; a null read throws.
       */
      operator fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!,
          code = reader.readString(RESPONSE_FIELDS[2])!!,
          symbol = reader.readString(RESPONSE_FIELDS[3])!!
        )

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }

  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val filter: List<Filter>?,
    /**
     * This is match section for upcoming matches
     */
    val matches: Matches,
    /**
     * Returns match section based on the requested key
     */
    val customMatches: CustomMatches?,
    val suggestedTours: SuggestedTours?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // A null filter is written as a null list; each element writes itself through its own
      // marshaller.
      writer.writeList(RESPONSE_FIELDS[3], filter) { value, listItemWriter -> value?.forEach {
              listItemWriter.writeObject(it.marshaller())} }
      writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
      // A null customMatches or suggestedTours is written as a null object.
      writer.writeObject(RESPONSE_FIELDS[5], customMatches?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], suggestedTours?.marshaller())
    }

    companion object {
      /**
       * Entries are positional: marshaller and invoke read them by index, so any insert or reorder
       * here must be mirrored in both. Arguments of kind "Variable" are filled by name from the
       * operation's variables, while statuses is a fixed list of NOT_STARTED and UP_COMING.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("filter", "filter", mapOf(Pair("wlsId", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "wlsId")))), true, listOf(ResponseField.Condition.booleanCondition("filterFetch", if (false) true else false))),
          ResponseField.forObject("matches", "matches", mapOf(Pair("excludeTourIds", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "excludedTourIdsForPromotionalTourMatches"))),
          Pair("page", mapOf(Pair("kind", "Variable"), Pair("variableName", "pageCount"))),
          Pair("statuses", listOf("NOT_STARTED", "UP_COMING")), Pair("filters", mapOf(Pair("kind",
          "Variable"), Pair("variableName", "filterValues"))), Pair("personalizedVariant",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "personalizedVariant"))),
          Pair("pageSize", mapOf(Pair("kind", "Variable"), Pair("variableName", "pageSize")))),
          false, null),
          ResponseField.forObject("customMatches", "customMatches", mapOf(Pair("excludeTourIds",
          mapOf(Pair("kind", "Variable"), Pair("variableName", "excludedTourIdsForPromotionalTourMatches"))),
          Pair("matchSection", mapOf(Pair("kind", "Variable"), Pair("variableName", "matchSection"))),
          Pair("page", mapOf(Pair("kind", "Variable"), Pair("variableName", "page")))),
          true, listOf(ResponseField.Condition.booleanCondition("showCustomMatches",
          if (false) true else false))),
          ResponseField.forObject("suggestedTours", "suggestedTours", mapOf(
          Pair("excludedTourIdsForSuggestedTourMatches", mapOf(Pair("kind", "Variable"),
          Pair("variableName", "excludedTourIdsForSuggestedTourMatches"))),
          Pair("statuses", listOf("NOT_STARTED", "UP_COMING")),
          Pair("wlsId", mapOf(Pair("kind", "Variable"), Pair("variableName", "wlsId")))), true,
          listOf(ResponseField.Condition.booleanCondition("shouldShowSuggestedTours", if (false) true else false))))

      /**
       * slug, name and matches are forced with !!, so a response lacking any of them throws
       * NullPointerException instead of building a partial Site. A null element inside filter also
       * throws, though a missing filter list stays null.
       */
      operator fun invoke(reader: ResponseReader): Site = Site(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          slug = reader.readString(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          filter = reader.readList<Filter>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Filter> { reader -> Filter(reader) }
              }?.map { it!! },
          matches = reader.readObject<Matches>(RESPONSE_FIELDS[4]) { reader ->
              Matches(reader)
            }!!,
          customMatches = reader.readObject<CustomMatches>(RESPONSE_FIELDS[5]) {
              reader -> CustomMatches(reader)
            },
          suggestedTours = reader.readObject<SuggestedTours>(RESPONSE_FIELDS[6]) {
              reader -> SuggestedTours(reader)
            }
        )

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }
    }
  }

  companion object {
    val QUERY_DOCUMENT: String
    val OPERATION_NAME: OperationName
  }
}
