package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import o.Argument
import o.ArgumentMap
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
class ProfileQuery() : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  /**
   * The __typename default applies only when the class is built directly; invoke always passes the
   * value read from the response.
   */
  data class CountOfFollowing(
    val __typename: String = "Count", 
    val count: Double
  ) {
    fun marshaller(): Marshaller {
      // Fields are written in the same order and with the same ResponseField entries used for
      // reading, so the indices here must stay aligned with RESPONSE_FIELDS.
      return Marshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        writer.writeDouble(RESPONSE_FIELDS.get(1), count)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forDouble("count", "count", null, false, null))

      /**
       * Each !! throws on a null or absent field, matching the non-optional (false) flags in
       * RESPONSE_FIELDS.
       */
      operator fun invoke(reader: ResponseReader): CountOfFollowing {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        // The value is read as a generic number and widened to Double, so an integer such as 12 in
        // the response becomes 12.0.
        val count = reader.readNumber(RESPONSE_FIELDS.get(1))!!.toDouble()
        return CountOfFollowing(__typename, count)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<CountOfFollowing> = ResponseFieldMapper<CountOfFollowing> { reader ->
        CountOfFollowing(reader)
      }
    }
  }

  data class CoverPic(
    val __typename: String = "Artwork", 
    val src: String
  ) {
    fun marshaller(): Marshaller {
      return Marshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        writer.writeString(RESPONSE_FIELDS.get(1), src)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("src", "src", null, false, null))

      operator fun invoke(reader: ResponseReader): CoverPic {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        val src = reader.readString(RESPONSE_FIELDS.get(1))!!
        return CoverPic(__typename, src)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<CoverPic> = ResponseFieldMapper<CoverPic> { reader ->
        CoverPic(reader)
      }
    }
  }

  data class Data(
    val user: User
  ) : Operation.Data {
    override fun marshaller(): Marshaller {
      return Marshaller({ writer -> writer.writeObject(RESPONSE_FIELDS.get(0), user.marshaller()) })
    }

    companion object {
      /**
       * The "id" argument is a variable reference: kind "Variable" with variableName "userId"
       * binds to the $userId declared in QUERY_DOCUMENT, so renaming one requires renaming the
       * other.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", ArgumentMap.of(Argument.of("id", ArgumentMap.objectOf(
        Argument.of("kind", "Variable"), 
        Argument.of("variableName", "userId")
      ))), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The user field is declared non-optional (false), and !! turns a null user into an
        // exception rather than an incomplete Data.
        val user = reader.readObject(RESPONSE_FIELDS.get(0), User.Companion::invoke)!!
        return Data(user)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data(reader)
      }
    }
  }

  data class Edge(
    val __typename: String = "RecentCommonMatch", 
    val fragments: Fragments
  ) {
    fun marshaller(): Marshaller {
      return Marshaller({ writer -> 
        writer.writeString(RESPONSE_FIELDS.get(0), __typename)
        fragments.marshaller().marshal(writer)
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS.get(0))!!
        // Fragment fields come from the same reader as the parent object, right after its
        // __typename, so building Fragments consumes no separate entry from RESPONSE_FIELDS.
        val fragments = Fragments(reader)
        return Edge(__typename, fragments)
      }

      @Suppress("unused")
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper<Edge> { reader ->
        Edge(reader)
      }
    }

    data class Fragments(
      val gRecentCommonMatch: GRecentCommonMatch
    ) {
      fun marshaller(): Marshaller {
        return Marshaller({ writer -> writer.writeFragment(gRecentCommonMatch.marshaller()) })
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment fail the whole Edge read instead of leaving
          // gRecentCommonMatch null.
          val gRecentCommonMatch = reader.readFragment(RESPONSE_FIELDS.get(0), GRecentCommonMatch.Companion::invoke)!!
          return Fragments(gRecentCommonMatch)
        }

        @Suppress("unused")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * The operation name "myQuery" in this document must match the name returned by
     * OPERATION_NAME.
     */
    val QUERY_DOCUMENT: String = "query myQuery(\$userId: ID!) {\n  user(id: \$userId) {\n    __typename\n    fullName\n    nationality\n    username\n    gender\n    bio\n    coverPic {\n      __typename\n      src\n    }\n    profilePic {\n      __typename\n      src\n    }\n    followingCount {\n      __typename\n      count\n    }\n    followerCount {\n      __typename\n      count\n    }\n    edges(edgeType: [FOLLOWINGS, FOLLOWERS], friendly: DREAMERSCLUB) {\n      __typename\n      node {\n        __typename\n        displayName\n        fullName\n        nationality\n        username\n        gender\n        bio\n        profilePic {\n          __typename\n          src\n        }\n        coverPic {\n          __typename\n          src\n        }\n        followingCount {\n          __typename\n          count\n        }\n        followerCount {\n          __typename\n          count\n        }\n        displayName\n        edgeType\n        screenName\n        tagline\n        recentCommonMatches {\n          __typename\n          edges {\n            __typename\n            ... GRecentCommonMatch\n          }\n          totalCount {\n            __typename\n            count\n          }\n        }\n      }\n    }\n    recentCommonMatches {\n      __typename\n      edges {\n        __typename\n        ... GRecentCommonMatch\n      }\n      totalCount {\n        __typename\n        count\n      }\n    }\n  }\n}"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "myQuery"
    }
  }
}
