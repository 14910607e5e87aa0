package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import o.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  data class Squad1(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag1>,
    val flagWithName: List<FlagWithName1>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Writes fields in RESPONSE_FIELDS index order, so that order must change together with
      // invoke().
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
        // `value?.forEach` writes nothing for a null list, but the property types are non-null
        // here.
        writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
      }
    }

    companion object {
      /**
       * Order is the contract: index n here must match index n in marshaller() and invoke(). The
       * boolean is true only for the two fields declared nullable (squadColorPalette, fullName).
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

      /**
       * Reads fields by the same indices as RESPONSE_FIELDS. Each `!!` throws if a non-nullable
       * field is absent, and `map { it!! }` throws on any null list element, so a partial team
       * object fails the whole read.
       */
      operator fun invoke(reader: ResponseReader): Squad1 {
        return Squad1(
          __typename = reader.`$values`(RESPONSE_FIELDS[0])!!,
          squadColorPalette = reader.`$values`(RESPONSE_FIELDS[1]),
          id = reader.Instrument(RESPONSE_FIELDS[2])!!.toInt(),
          name = reader.`$values`(RESPONSE_FIELDS[3])!!,
          shortName = reader.`$values`(RESPONSE_FIELDS[4])!!,
          flag = reader.InstrumentAction<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject<Flag1> { objectReader -> Flag1(objectReader) }
          }!!.map { it!! },
          flagWithName = reader.InstrumentAction<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
            listItemReader.readObject<FlagWithName1> { objectReader -> FlagWithName1(objectReader) }
          }!!.map { it!! },
          fullName = reader.`$values`(RESPONSE_FIELDS[7])
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad1> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * Arguments are fixed: page 0 and pageSize 3 return at most three matches, filtered to
     * statuses 1 through 4. `${'$'}` puts a literal dollar sign in this raw string, where
     * backslash escapes do not work.
     */
    val QUERY_DOCUMENT: String = """
        query {
          seriesMatchPage (
            name: "upcomingMatches"
            page: 0
            pageSize: 3
            fetchSeriesData: false
            statusFilters: [1, 2,3,4]
          ) {
        matchData {
        match {
        matchInfo {
          __typename
          matchFormat
          lastStartDate
          firstInning {
            team {
              shortName @include(if:${'$'}isShortName)
              squadColorPalette
              shortNameLocalised @include(if:${'$'}isShortNameLocalized)
              flag {
                ...all_flag_params_squad_flag
              }

              flagWithName {
                ...all_flag_params_squadFlagWithName
              }

              fullName @include(if:${'$'}isSquadFullName)
            }
          }

          secondInning {
            team {
              shortName @include(if:${'$'}isShortName)
              squadColorPalette
              shortNameLocalised @include(if:${'$'}isShortNameLocalized)
              flag {
                ...all_flag_params_squad_flag
              }

              flagWithName {
                ...all_flag_params_squadFlagWithName
              }

              fullName @include(if:${'$'}isSquadFullName)
            }
          }

          venue {
            displayName
            ground {
              centerLatitude
              centerLatitude
            }
          }
        }
        }
        }
        }
        }

        fragment all_flag_params_squad_flag on SquadFlag{
        allSize {
          url @include(if:${'$'}isFlagUrl)
          displayFormat @include(if:${'$'}isFlagDisplayFormat)
          fallbackUrl @include(if:${'$'}isFlagFallBackUrl)
          isFallbackUrlToBeAppended @include(if:${'$'}isFlagFallBackUrl)
        }
        }

        fragment all_flag_params_squadFlagWithName on SquadFlagWithName{
        shortName @include(if:${'$'}isShortName)
        }
    """.trimIndent()

    /**
     * This name must stay stable alongside QUERY_DOCUMENT, since it identifies this operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ShmeUpcomingMatches"
      }
    }
  }
}
