package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.Marshaller
import o.Operation
import o.ResponseFieldMapper
import o.ResponseReader
import o.ResponseWriter

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  /**
   * The "Artwork" default applies only when the class is built directly. invoke always takes
   * __typename from the response.
   */
  data class Image(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Image.src)
      }
    }

    companion object {
      /**
       * marshal and invoke rely on index 0 being __typename and index 1 being src. Reordering this
       * array would swap the two values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): Image {
        // Both fields are declared non-optional, so a missing or null value throws a
        // NullPointerException here instead of building an Image.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(
          __typename = __typename,
          src = src
        )
      }

      /**
       * This delegates to invoke, so mapped reads go through the same non-null checks.
       */
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { Image(it) }
    }
  }

  data class OfficialTick(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@OfficialTick.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@OfficialTick.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper.invoke { OfficialTick(it) }
    }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@ProfilePic.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ProfilePic.src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): ProfilePic {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper.invoke { ProfilePic(it) }
    }
  }

  data class RecentCommonMatches(
    val __typename: String = "RecentCommonMatches",
    val commonMatchesStats: CommonMatchesStats?,
    val commonMatches: CommonMatches?
  ) {
    fun marshaller(): Marshaller = object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@RecentCommonMatches.__typename)
        // A null property gives a null marshaller, so the field is written as null, mirroring the
        // optional read.
        writer.writeObject(RESPONSE_FIELDS[1], this@RecentCommonMatches.commonMatchesStats?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], this@RecentCommonMatches.commonMatches?.marshaller())
      }
    }

    companion object {
      /**
       * Array order fixes the indices that marshal and invoke use. The commonMatches entry passes
       * the operation's "limit" and "after" variables as field arguments, so both must exist under
       * those names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true,
              null), ResponseField.forObject("commonMatches", "commonMatches",
              mapOf("limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
              "after" to mapOf("kind" to "Variable", "variableName" to "after")), true, null))

      operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This field is declared optional, so a null object in the response becomes a null
        // property.
        val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) {
          reader -> CommonMatchesStats(reader)
        }

        val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches(reader)
        }

        return RecentCommonMatches(
          __typename = __typename,
          commonMatchesStats = commonMatchesStats,
          commonMatches = commonMatches
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper.invoke { RecentCommonMatches(it) }
    }
  }
}
