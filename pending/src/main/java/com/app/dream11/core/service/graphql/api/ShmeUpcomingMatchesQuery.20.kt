package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.onLaunch
import o.onRequestPermissionsResult
import o.onRetainNonConfigurationInstance

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onRequestPermissionsResult.valueOf> {

  /**
   * Squad Model
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    /**
     * Writes each field with the RESPONSE_FIELDS entry at the index invoke() reads it from.
     */
    fun marshaller(): `ComponentActivity$3` {
      return `ComponentActivity$3` { writer ->
        writer.valueOf(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.valueOf(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
        writer.values(RESPONSE_FIELDS[2], this@Squad.id)
        writer.valueOf(RESPONSE_FIELDS[3], this@Squad.name)
        writer.valueOf(RESPONSE_FIELDS[4], this@Squad.shortName)
        writer.InstrumentAction(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.InstrumentAction(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.valueOf(RESPONSE_FIELDS[7], this@Squad.fullName)
      }
    }

    companion object {
      /**
       * marshaller() and invoke() both look fields up by index here, so reordering entries breaks
       * both. The fourth argument is true only for squadColorPalette and fullName, the two
       * nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ag$a`("__typename", "__typename", null, false, null),
        ResponseField.`ag$a`("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.Instrument("id", "id", null, false, null),
        ResponseField.`ag$a`("name", "name", null, false, null),
        ResponseField.`ag$a`("shortName", "shortName", null, false, null),
        ResponseField.values("flag", "flag", null, false, null),
        ResponseField.values("flagWithName", "flagWithName", null, false, null),
        ResponseField.`ag$a`("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: `ComponentActivity$2$1`): Squad {
        // Required fields use !!, so a response missing __typename, id, name or shortName throws
        // NullPointerException rather than building a partial Squad.
        val __typename = reader.`$values`(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.`$values`(RESPONSE_FIELDS[1])
        val id = reader.Instrument(RESPONSE_FIELDS[2])!!.toInt()
        val name = reader.`$values`(RESPONSE_FIELDS[3])!!
        val shortName = reader.`$values`(RESPONSE_FIELDS[4])!!
        // Every list entry must be present
        val flag = reader.InstrumentAction(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag> { Flag(it) }
        }!!.map { it!! }
        // Same rule as flag: a missing list or a null entry throws.
        val flagWithName = reader.InstrumentAction(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName> { FlagWithName(it) }
        }!!.map { it!! }
        // fullName, like squadColorPalette, may be null and is passed through unchanged.
        val fullName = reader.`$values`(RESPONSE_FIELDS[7])
        return Squad(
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

      fun Mapper(): onLaunch<Squad> {
        return onLaunch { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * The squads fragment selects the same eight fields, in the same order, as
     * Squad.RESPONSE_FIELDS. A field added here needs a matching entry there and a matching Squad
     * property.
     */
    val QUERY_DOCUMENT: String = "query upcomingMatches{\n" +
        "  fantasyUpcomingMatches(input: {shme:\"shme\"}) @where(featureName:\"samplexlive\") {\n" +
        "    id\n" +
        "    name\n" +
        "    probable\n" +
        "    bidId\n" +
        "    status\n" +
        "    intlSeriesId\n" +
        "    squads {\n" +
        "      ...squads\n" +
        "    }\n" +
        "    seriesName\n" +
        "    venue\n" +
        "    endDate\n" +
        "    startDate\n" +
        "    teamColor {\n" +
        "      __typename\n" +
        "      gradientColor1\n" +
        "      gradientDegree\n" +
        "      gradientColor2\n" +
        "    }\n" +
        "    index\n" +
        "    fantasyMultiCaptainInfo {\n" +
        "      __typename\n" +
        "      enabled\n" +
        "      captainCount\n" +
        "    }\n" +
        "    fantasyReunionPlayerPool {\n" +
        "      __typename\n" +
        "      deadline \n" +
        "      message\n" +
        "      enabled \n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment squads on Squad {\n" +
        "  __typename\n" +
        "  squadColorPalette\n" +
        "  id\n" +
        "  name\n" +
        "  shortName\n" +
        "  flag {\n" +
        "    ...flag\n" +
        "  }\n" +
        "  flagWithName {\n" +
        "    ...flagWithName\n" +
        "  }\n" +
        "  fullName\n" +
        "}\n" +
        "fragment flagWithName on FlagWithName {\n" +
        "  __typename\n" +
        "  width\n" +
        "  city\n" +
        "  url\n" +
        "}\n" +
        "fragment flag on Flag {\n" +
        "  __typename\n" +
        "  width\n" +
        "  city\n" +
        "  url\n" +
        "}"

    /**
     * Must stay equal to the operation name declared in QUERY_DOCUMENT, "upcomingMatches".
     */
    val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
      override fun name(): String = "upcomingMatches"
    }
  }
}
