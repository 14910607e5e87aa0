/*
 * Sends a GraphQL query through the Apollo runtime that takes one channelUrl variable and fetches
 * a glBand holding a list of glRanks and a glCount, then turns the JSON reply into nested
 * immutable Kotlin data classes. The query object supplies the document text, operation name, id
 * and variables, and OperationRequestBodyComposer builds the request body from them. On reply,
 * SimpleOperationResponseParser drives Data.Mapper, and the reader walks from Data to GlBand,
 * GlRank, GlPotAmountInfo, and then CurrentPot and AmountWon. Each class reads its fields by index
 * from its own RESPONSE_FIELDS array, and its marshaller writes them back by the same indexes.
 * Reading and writing stay in step only while each array, constructor and marshaller keep one
 * order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString
import java.io.IOException

/**
 * The single channelUrl property is both the query variable and, in a data class, the basis of
 * equals and hashCode, so two queries for the same channel compare equal.
 */
data class GlRanksQuery(
  public val channelUrl: String
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "channelUrl" must match the $channelUrl name in QUERY_DOCUMENT and the variableName
    // in Data's RESPONSE_FIELDS; renaming only one of them leaves the server argument unbound.
    public override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      return result
    }

    public override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        public override fun marshal(writer: InputFieldWriter): Unit {
          // channelUrl is a non-null String, which matches the String! type declared for the
          // variable in the document, so a value is always written here.
          writer.writeString("channelUrl", channelUrl)
        }
      }
    }
  }

  public override fun variables(): Operation.Variables = variables

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * The query's data type and its wrapped type are both Data, so the data passes through
   * unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads end here: the parser reads the JSON from source and builds Data
   * through responseFieldMapper, passing scalarTypeAdapters along for scalar conversion.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so that it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the default body carries the
   * full document text.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose the persisted-query flag and whether the document text is included, for
   * example false, true to match the defaults above.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root of the response; glBand is null when the server sends null for it.
   */
  public data class Data(
    public val glBand: GlBand?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0]!!, glBand?.marshaller())
    }

    public companion object {
      /**
       * The argument map records that glBand's channelUrl argument comes from the variable named
       * channelUrl; true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBand", "glBand", mapOf<String, Any>(
          "channelUrl" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "channelUrl"
          )
        ), true, null)
      )

      /**
       * readObject runs the lambda with a nested reader only when glBand is present; otherwise
       * Data gets null.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        return Data(
              reader.readObject<GlBand>(RESPONSE_FIELDS[0]) { reader ->
                GlBand(reader)
              }
            )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies when GlBand is built by hand; invoke always passes the
   * value it read.
   */
  public data class GlBand(
    public val __typename: String = "GlBandResponse",
    public val glRanks: List<GlRank>?,
    public val glCount: Int?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      // A null glRanks list is written as null; otherwise each rank writes its own object through
      // its marshaller.
      writer.writeList(RESPONSE_FIELDS[1]!!, glRanks) { value, listItemWriter ->
        value?.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2]!!, glCount)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("glRanks", "glRanks", null, true, null),
        ResponseField.forInt("glCount", "glCount", null, true, null)
      )

      /**
       * A missing __typename throws a NullPointerException through !!. A null glRanks list becomes
       * null, but a null entry inside the list also fails the whole parse through listItem!!.
       */
      public operator fun invoke(reader: ResponseReader): GlBand {
        return GlBand(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readList<GlRank>(RESPONSE_FIELDS[1]) { reader ->
                          reader.readObject<GlRank> { reader ->
                    GlRank(reader)
                  }
                }?.map { listItem ->
                    listItem!!
                },
              reader.readInt(RESPONSE_FIELDS[2])
            )
      }

      public fun Mapper(): ResponseFieldMapper<GlBand> = ResponseFieldMapper { responseReader ->
          GlBand(responseReader)
      }
    }
  }

  /**
   * tourId, tourName and incentivisationEnabled must be present in the reply; every other field
   * may be null.
   */
  public data class GlRank(
    public val __typename: String = "UserGLRank",
    public val tourId: Int,
    public val tourName: String,
    public val rank: Int?,
    public val rankChange: RankChange?,
    public val wlsId: Int?,
    public val incentivisationEnabled: Boolean,
    public val rsId: Int?,
    public val rsStatus: GlRsStatus?,
    public val glPotAmountInfo: GlPotAmountInfo?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      writer.writeInt(RESPONSE_FIELDS[1]!!, tourId)
      writer.writeString(RESPONSE_FIELDS[2]!!, tourName)
      writer.writeInt(RESPONSE_FIELDS[3]!!, rank)
      // Enums are written as their rawValue strings, and a null enum is written as null.
      writer.writeString(RESPONSE_FIELDS[4]!!, rankChange?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5]!!, wlsId)
      writer.writeBoolean(RESPONSE_FIELDS[6]!!, incentivisationEnabled)
      writer.writeInt(RESPONSE_FIELDS[7]!!, rsId)
      writer.writeString(RESPONSE_FIELDS[8]!!, rsStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[9]!!, glPotAmountInfo?.marshaller())
    }

    public companion object {
      /**
       * The index order here is shared by invoke and marshaller; for example, index 6 is
       * incentivisationEnabled, read with readBoolean and written with writeBoolean.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("tourId", "tourId", null, false, null),
        ResponseField.forString("tourName", "tourName", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forInt("wlsId", "wlsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, false,
            null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      /**
       * Fields declared non-null in RESPONSE_FIELDS are forced with !!, so a reply missing tourId,
       * tourName or incentivisationEnabled throws a NullPointerException instead of yielding a
       * partial GlRank.
       */
      public operator fun invoke(reader: ResponseReader): GlRank {
        return GlRank(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readInt(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2])!!,
              reader.readInt(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4])?.let {
                // Enum values arrive as strings and are turned into RankChange by safeValueOf; a
                // null string skips the call and leaves rankChange null.
                RankChange.safeValueOf(it)
              },
              reader.readInt(RESPONSE_FIELDS[5]),
              reader.readBoolean(RESPONSE_FIELDS[6])!!,
              reader.readInt(RESPONSE_FIELDS[7]),
              reader.readString(RESPONSE_FIELDS[8])?.let {
                // rsStatus follows the same path as rankChange, going through
                // GlRsStatus.safeValueOf only for a non-null string.
                GlRsStatus.safeValueOf(it)
              },
              reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[9]) { reader ->
                GlPotAmountInfo(reader)
              }
            )
      }

      public fun Mapper(): ResponseFieldMapper<GlRank> = ResponseFieldMapper { responseReader ->
          GlRank(responseReader)
      }
    }
  }

  /**
   * Groups two optional money objects; either one may be absent on its own without failing the
   * parse.
   */
  public data class GlPotAmountInfo(
    public val __typename: String = "GlAmountInfo",
    public val currentPot: CurrentPot?,
    public val amountWon: AmountWon?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      writer.writeObject(RESPONSE_FIELDS[1]!!, currentPot?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2]!!, amountWon?.marshaller())
    }

    public companion object {
      /**
       * Both currentPot and amountWon are marked nullable, which matches readObject returning null
       * for them in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        return GlPotAmountInfo(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
                CurrentPot(reader)
              },
              reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
                AmountWon(reader)
              }
            )
      }

      public fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = ResponseFieldMapper { responseReader ->
          GlPotAmountInfo(responseReader)
      }
    }
  }

  /**
   * Holds an amount with its symbol; both fields are required, so this object is either complete
   * or absent.
   */
  public data class CurrentPot(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      writer.writeDouble(RESPONSE_FIELDS[1]!!, amount)
      writer.writeString(RESPONSE_FIELDS[2]!!, symbol)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): CurrentPot {
        // amount is read as a Double, and a missing amount or symbol throws a NullPointerException
        // through !!.
        return CurrentPot(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readDouble(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2])!!
            )
      }

      public fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper { responseReader ->
          CurrentPot(responseReader)
      }
    }
  }

  /**
   * Same layout as CurrentPot but a separate type, so a change to one class does not carry over to
   * the other.
   */
  public data class AmountWon(
    public val __typename: String = "Currency",
    public val amount: Double,
    public val symbol: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
      writer.writeDouble(RESPONSE_FIELDS[1]!!, amount)
      writer.writeString(RESPONSE_FIELDS[2]!!, symbol)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): AmountWon {
        // Reads its fields in the same order as CurrentPot, and a missing value fails with a
        // NullPointerException.
        return AmountWon(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readDouble(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2])!!
            )
      }

      public fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper { responseReader ->
          AmountWon(responseReader)
      }
    }
  }

  public companion object {
    /**
     * Returned unchanged by operationId(); it is a fixed string and does not follow edits to
     * QUERY_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "949a2283a108a01dc1641d467cb003d1554237bcd8ecd79e6017babd31997048"

    /**
     * ${'$'} puts a literal dollar sign in the text so that Kotlin does not treat $channelUrl as a
     * string template. The document is minified once, when the companion is initialized. Its
     * selection set must list every field the RESPONSE_FIELDS arrays read, or the reader finds no
     * value for those fields.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GlRanks(${'$'}channelUrl:"
         + " String!) {\n  glBand(channelUrl: ${'$'}channelUrl) {\n    __typename\n    glRanks {\n   "
        + "   __typename\n      tourId\n      tourName\n      rank\n      rankChange\n      wlsId\n  "
        + "    incentivisationEnabled\n      rsId\n      rsStatus\n      glPotAmountInfo {\n      "
        + "  __typename\n        currentPot {\n          __typename\n          amount\n         "
        + " symbol\n        }\n        amountWon {\n          __typename\n          amount\n       "
        + "   symbol\n        }\n      }\n    }\n    glCount\n  }\n}")

    /**
     * The name "GlRanks" matches the name after the query keyword in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "GlRanks"
    }
  }
}
