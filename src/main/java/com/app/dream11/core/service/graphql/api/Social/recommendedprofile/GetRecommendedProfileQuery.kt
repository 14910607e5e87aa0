/*
 * Defines a GraphQL query that asks for recommended users, with an optional limit and screen, and
 * decodes the answer into typed objects. The query's variables object turns the two inputs into
 * request variables and leaves out any input that was never set. Every composeRequestBody overload
 * hands off to OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser. Parsing goes through responseFieldMapper into Data, then
 * RecommendedUsers, then Fragments, which holds the GRecommendedProfile fragment. Marshalling
 * walks the same chain in reverse.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so GetRecommendedProfileQuery() sends no variables and
 * the server decides both arguments.
 */
data class GetRecommendedProfileQuery(
  val limit: Input<Int> = Input.absent(),
  val screen: Input<ScreenEnum> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it. It holds no data of its own and reads limit
   * and screen through closures.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Adds a key only when its Input is defined. A defined input holding null still adds the key
    // with a null value, while an absent input adds nothing. For example, limit =
    // Input.fromNullable(5) with screen absent gives {limit=5}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (screen.defined) {
        result["screen"] = screen.value
      }
      return result
    }

    // Follows the same defined-only rule as valueMap, so the JSON variables match the map.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (limit.defined) {
          writer.writeInt("limit", limit.value)
        }
        if (screen.defined) {
          // Sends the enum as its raw string. A defined but null screen writes null.
          writer.writeString("screen", screen.value?.rawValue)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each response is read from the top-level Data object through Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * The ByteString and default-adapter overloads below all funnel into this one.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist false and withQueryDocument true, so the full query text goes with the
   * request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      this, false, true, scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this, false, true, ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped and raw data types are the same Data class, so no conversion takes place.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object :
          ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val `$fields` = RESPONSE_FIELDS
          // When recommendedUsers is null, a null marshaller is written and the field comes out as
          // null.
          writer.writeObject(`$fields`[0]!!, recommendedUsers?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The arguments name the variables instead of holding literal values. The true flag marks
       * the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("recommendedUsers", "recommendedUsers", mapOf<String, Any>(
              "limit" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "limit"
              ),
              "screen" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "screen"
              )
          ), true, null)
      )

      fun invoke(reader: ResponseReader): Data {
        // readObject gives null when the response has null for this field, which is why
        // recommendedUsers is nullable.
        val recommendedUsers = reader.readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) {
          RecommendedUsers.invoke(it)
        }

        return Data(
            recommendedUsers = recommendedUsers
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class RecommendedUsers(
    val __typename: String = "RecommendedUsers",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          val `$fields` = RESPONSE_FIELDS
          writer.writeString(`$fields`[0]!!, __typename)
          // Writes the fragment's fields into the same writer right after __typename, so they land
          // at the same object level instead of a nested one.
          fragments.marshaller().marshal(writer)
        }
      }
    }

    data class Fragments(
      val gRecommendedProfile: GRecommendedProfile
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(gRecommendedProfile.marshaller())
          }
        }
      }

      companion object {
        /**
         * The fragment is keyed on __typename, following the fragment spread in QUERY_DOCUMENT.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion throws if readFragment yields null for the fragment.
          val gRecommendedProfile = reader.readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0]) {
            GRecommendedProfile.invoke(it)
          }!!

          return Fragments(
              gRecommendedProfile = gRecommendedProfile
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          invoke(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun invoke(reader: ResponseReader): RecommendedUsers {
        // Throws NullPointerException if the response lacks __typename for this object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader, because the fragment fields sit beside __typename in the one JSON
        // object.
        val fragments = RecommendedUsers.Fragments.invoke(reader)

        return RecommendedUsers(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and passed on to OperationRequestBodyComposer with the operation.
     */
    const val OPERATION_ID: String =
        "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"

    /**
     * The fragment definition is included with the query because the query spreads
     * ...GRecommendedProfile. Minify squeezes out whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
"""query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {
  recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {
    __typename
    ...GRecommendedProfile
  }
}
fragment GRecommendedProfile on RecommendedUsers {
  __typename
  edges {
    __typename
    id
    userGuid
    teamName
    profilePic {
      __typename
      src
    }
    officialTick {
      __typename
      src
    }
    userType
    connectionStatus
    reason
    skillScoreTotal {
      __typename
      totalScore
    }
    channelInfo {
      __typename
      channelUrl
      customType
    }
  }
  index
  totalCount
}"""
    )

    /**
     * Returned by name(). The string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }
}
