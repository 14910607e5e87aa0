package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data,
    onRequestPermissionsResult.valueOf> {

  companion object {
    /**
     * The aliases "flag: flags" and "bgImage: bgImages" make the response keys "flag" and
     * "bgImage", so readers must look up those names. The Artwork fragment is defined in this same
     * string because the selections spread ...Artwork.
     */
    val QUERY_DOCUMENT: String =
        "query ShmeUpcomingMatches { userPreference { updatedAt } components(componentType : [], days: 7) { id componentType title ... on RecommendedSeries { items { __typename competition { compId } seriesId sportId seriesName flag: flags { __typename src } } } ... on ImageAndTextRecommendedAction { items { __typename title interactionType url titleColor titleVisibility backgroundColorTop backgroundColorBottom payload { compId sportId seriesName seriesId } flag { __typename src } bgImage: bgImages { ...Artwork } } } ... on CustomTabRecommendedAction { compItemInfoList { flag { __typename ...Artwork } shortTitle { __typename awayFullName awayShortName homeFullName homeShortName } matches { __typename matchId sportId matchLabel leagueName extraMarketsBadge matchStartTime isLive startTime endTime formatType matchMinuteStatus sportName homeTeam { matchTeamId matchTeamStrId matchTeamName matchTeamSortName matchTeamScore { __typename inningString score } artwork { __typename ...Artwork } defaultTeamJersey { __typename dark light } } awayTeam { matchTeamId matchTeamStrId matchTeamName matchTeamSortName matchTeamScore { __typename inningString score } artwork { __typename ...Artwork } defaultTeamJersey { __typename dark light } } matchState matchStatus matchDetail { compId compName compShortName } } } } ... on FiltersInfo { filters { flag { __typename ...Artwork } layout filterTitle filterType options { __typename id name } } } } }  fragment Artwork on Artwork { __typename src ratio }"

    val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
      // Must stay equal to the operation name in QUERY_DOCUMENT.
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  /**
   * The __typename default applies only to direct construction. invoke always passes the value
   * read from the response.
   */
  data class FilterOption(
    val __typename: String = "FilterOptionValues",
    val id: Int,
    val name: String
  ) {
    /**
     * Writes fields in the same order as RESPONSE_FIELDS, mirroring invoke.
     */
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
      it.valueOf(RESPONSE_FIELDS[0], __typename)
      it.values(RESPONSE_FIELDS[1], id)
      it.valueOf(RESPONSE_FIELDS[2], name)
    }

    companion object {
      /**
       * marshaller and invoke both address these entries by position, so reordering the array
       * swaps which value is written or read. The false argument marks each field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

       operator fun invoke(reader: `ComponentActivity$2$1`): FilterOption {
        // Each !! throws NullPointerException when the field is null or absent, so an incomplete
        // response fails here rather than producing a partial object.
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        // The value read for id is converted with toInt() to fit the Int property.
        val id = reader.Instrument(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.`$values`(RESPONSE_FIELDS[2])!!
        return FilterOption(
            __typename = __typename,
            id = id,
            name = name
        )
      }

      /**
       * Each Mapper call returns a new wrapper that delegates to invoke.
       */
      fun Mapper(): onLaunch<FilterOption> =
          onLaunch { invoke(it) }
    }
  }

  /**
   * Flag, Flag1, Flag2 and FlagWithName have identical fields and parsing. A change to one does
   * not carry over to the others.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
      it.valueOf(RESPONSE_FIELDS[0], __typename)
      it.valueOf(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       /**
        * Both fields are required. A null __typename or src throws instead of yielding a Flag.
        */
       operator fun invoke(reader: `ComponentActivity$2$1`): Flag {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val src = reader.`$values`(RESPONSE_FIELDS[1])!!
        return Flag(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): onLaunch<Flag> = onLaunch { invoke(it) }
    }
  }

  data class Flag1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
      it.valueOf(RESPONSE_FIELDS[0], __typename)
      it.valueOf(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       operator fun invoke(reader: `ComponentActivity$2$1`): Flag1 {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val src = reader.`$values`(RESPONSE_FIELDS[1])!!
        return Flag1(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): onLaunch<Flag1> = onLaunch { invoke(it) }
    }
  }

  data class Flag2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
      it.valueOf(RESPONSE_FIELDS[0], __typename)
      it.valueOf(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       operator fun invoke(reader: `ComponentActivity$2$1`): Flag2 {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val src = reader.`$values`(RESPONSE_FIELDS[1])!!
        return Flag2(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): onLaunch<Flag2> = onLaunch { invoke(it) }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): `ComponentActivity$3` = `ComponentActivity$3` {
      it.valueOf(RESPONSE_FIELDS[0], __typename)
      it.valueOf(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

       operator fun invoke(reader: `ComponentActivity$2$1`): FlagWithName {
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val src = reader.`$values`(RESPONSE_FIELDS[1])!!
        return FlagWithName(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): onLaunch<FlagWithName> = onLaunch {
          invoke(it) }
    }
  }

}
