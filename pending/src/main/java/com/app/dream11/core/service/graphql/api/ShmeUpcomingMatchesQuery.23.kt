package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import shaded.Operation
import shaded.ResponseFieldMapper
import o.ResponseReader

class ShmeUpcomingMatchesQuery(
  val slug: String
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  override fun name(): String = OPERATION_NAME.name()

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The parsed Data is returned unchanged. No separate wrapper type is built.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * __typename defaults to "Query" only when the constructor is called directly; invoke always
   * passes the value that was read.
   */
  data class Data(
    val __typename: String = "Query",
    val upcomingMatches: UpcomingMatches
  ) : Operation.Data {
    // Writes the fields in the same order as RESPONSE_FIELDS, using the same indices that invoke
    // reads from.
    override fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], upcomingMatches.marshaller())
    }

    companion object {
      /**
       * Reads and writes refer to these entries by index, so the array order must stay in step
       * with invoke and marshaller: index 0 is __typename and index 1 is upcomingMatches.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("upcomingMatches", "upcomingMatches", null, false, null)
          )

      operator fun `invoke`(reader: ResponseReader): Data {
        // Every required field is force-unwrapped, so a null from the reader throws
        // NullPointerException and aborts the whole Data parse rather than producing a partial
        // result.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val upcomingMatches =
        reader.readObject<UpcomingMatches>(RESPONSE_FIELDS[1], UpcomingMatchesReader)!!
        return Data(__typename, upcomingMatches)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          Data.`invoke`(reader)
         }
    }
  }

  data class UpcomingMatches(
    val __typename: String = "UpcomingMatches",
    val tours: List<Tours?>
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null element is written as writeObject(null), so null entries keep their position when
      // the list is serialised again.
      writer.writeList(RESPONSE_FIELDS[1], tours) { value, listItemWriter ->
        value?.forEach { item ->
          val result = item?.marshaller()
          listItemWriter.writeObject(result)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("tours", "tours", null, false, null)
          )

      operator fun `invoke`(reader: ResponseReader): UpcomingMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The list itself must be present, but its elements may be null. They are kept as they
        // are, so a list of [tour, null] yields two entries.
        val tours = reader.readList<Tours>(RESPONSE_FIELDS[1], ToursReader)!!
        // Copies the elements into a new MutableList typed as List<Tours?> for the constructor.
        // Order is kept and an empty list stays empty.
        val tours2 = mutableListOf<Tours?>()
        tours.forEach { item ->
          tours2.add(item)
        }
        return UpcomingMatches(__typename, tours2)
      }

      fun Mapper(): ResponseFieldMapper<UpcomingMatches> = ResponseFieldMapper { reader ->
          UpcomingMatches.`invoke`(reader)
         }
     }
  }

  /**
   * Tour1 carries the tour fields of a Tours entry, while each Match points to its own optional
   * TourModel.
   */
  data class Tours(
    val __typename: String = "UpcomingTours",
    val tour: Tour1,
    val matches: List<Match?>
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tour.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
        value?.forEach { item ->
          val result = item?.marshaller()
          listItemWriter.writeObject(result)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("tour", "tour", null, false, null),
            ResponseField.forList("matches", "matches", null, false, null)
          )

      operator fun `invoke`(reader: ResponseReader): Tours {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // tour is a required object field, so the !! makes a missing tour fail the parse of the
        // whole enclosing Tours entry.
        val tour = reader.readObject<Tour1>(RESPONSE_FIELDS[1], Tour1Reader)!!
        val matches = reader.readList<Match>(RESPONSE_FIELDS[2], MatchReader)!!
        val matches2 = mutableListOf<Match?>()
        matches.forEach { item ->
          matches2.add(item)
        }
        return Tours(__typename, tour, matches2)
      }

      fun Mapper(): ResponseFieldMapper<Tours> = ResponseFieldMapper { reader ->
          Tours.`invoke`(reader)
         }
     }
  }

  data class Match(
    val __typename: String = "Match",
    val tourModel: TourModel?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourModel?.marshaller())
    }

    companion object {
      /**
       * The response key is "tour" while the property is tourModel; this is the only nullable
       * field here, so its optional flag is true and a missing or null tour is read back as null
       * instead of failing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("tour", "tour", null, true, null)
          )

      operator fun `invoke`(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, unlike the other object reads, so a null tour becomes a Match with
        // tourModel = null.
        val tourModel = reader.readObject<TourModel>(RESPONSE_FIELDS[1], TourModelReader)
        return Match(__typename, tourModel)
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader ->
          Match.`invoke`(reader)
         }
     }
  }

  data class Tour1(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null)
          )

      operator fun `invoke`(reader: ResponseReader): Tour1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is read as an Int, and the !! makes a null id throw just as a missing name or slug
        // does.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour1(__typename, id, name, slug)
      }

      fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper { reader ->
          Tour1.`invoke`(reader)
         }
     }
  }

  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1?>?
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
        value?.forEach { item ->
          val result = item?.marshaller()
          listItemWriter.writeObject(result)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
            ResponseField.forList("matches", "matches", null, true, null)
          )

      operator fun `invoke`(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1]) { objectReader ->
          TourInfo.`invoke`(objectReader)
        }
        // matches is optional for Tour2, so a null list is passed through as null and is not
        // turned into an empty list.
        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Match1> { objectReader ->
            Match1.`invoke`(objectReader)
          }
        }
        return Tour2(__typename, tourInfo, matches)
      }

      fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper { reader ->
          Tour2.`invoke`(reader)
         }
     }
  }

  data class Tour3(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): Marshaller = Marshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null)
          )

      operator fun `invoke`(reader: ResponseReader): Tour3 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour3(__typename, id, name, slug)
      }

      fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper { reader ->
          Tour3.`invoke`(reader)
         }
     }
  }

  class Data1(
    o: Any
  )
}
