/*
 * Defines a GraphQL query that takes one channel URL and fetches a group leaderboard band for it:
 * rank, rank change, tour and status fields, plus a nested pot block holding a current pot and an
 * amount won, each as an amount and a symbol. The query object gives Apollo its variables,
 * operation id, name and document, composes request bodies and parses response bytes into Data.
 * Parsing runs top down: Data reads glBandForChannel, which reads glPotAmountInfo, which reads
 * CurrentPot and AmountWon, each through its own companion invoke and field table. Each marshaller
 * walks the same tables in the same order to write values back out.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.GlRsStatus
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query for one channelUrl. As a data class, equality and hashCode use only channelUrl,
 * because the variables field is declared outside the primary constructor.
 */
data class ChannelCardDataQuery(
  val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data, Operation.Variables> {
  /**
   * Marked transient on the JVM, so Java serialization skips this field. The anonymous object
   * reads channelUrl from the enclosing query each time valueMap or marshaller is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map key must match the $channelUrl name declared in QUERY_DOCUMENT, because that
    // variable is non-null String! in the document.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["channelUrl"] = channelUrl
      return result
    }

    // Writes the same single variable as valueMap. If variables are added, both methods must
    // change together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller({ writer ->
      writer.writeString("channelUrl", channelUrl)
    })
  }

  /**
   * Returns the constant OPERATION_ID. The id is not computed from QUERY_DOCUMENT, so editing the
   * document leaves it unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both data type parameters are Data, so the parsed value passes through as is, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Apollo calls this to build Data from a response. It delegates to Data.invoke, which recurses
   * into the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
      responseReader -> Data.invoke(responseReader)
    }

  /**
   * The other parse overloads all end here. SimpleOperationResponseParser reads the response and
   * uses responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The literals false, true map to autoPersistQueries and withQueryDocument in the three-argument
   * overload below, so this request carries the full document and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Only __typename is required: it is the single entry marked non-optional in RESPONSE_FIELDS,
   * and its default is GroupLeaderBoard. Every other field may be null.
   */
  data class GlBandForChannel(
    val __typename: String = "GroupLeaderBoard",
    val rank: Int?,
    val rankChange: RankChange?,
    val tourName: String?,
    val tourId: Int?,
    val rsId: Int?,
    val incentivisationEnabled: Boolean?,
    val rsStatus: GlRsStatus?,
    val glPotAmountInfo: GlPotAmountInfo?
  ) {
    // Writes fields in RESPONSE_FIELDS order. Enums are written as their rawValue strings, which
    // invoke turns back with safeValueOf.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], rank)
      writer.writeString(RESPONSE_FIELDS[2], rankChange?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], tourName)
      writer.writeInt(RESPONSE_FIELDS[4], tourId)
      writer.writeInt(RESPONSE_FIELDS[5], rsId)
      writer.writeBoolean(RESPONSE_FIELDS[6], incentivisationEnabled)
      writer.writeString(RESPONSE_FIELDS[7], rsStatus?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[8], glPotAmountInfo?.marshaller())
    }

    companion object {
      /**
       * The index order here is shared by marshaller and invoke, so inserting or reordering an
       * entry shifts every index used in both. The fourth argument is the optional flag.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null),
        ResponseField.forString("tourName", "tourName", null, true, null),
        ResponseField.forInt("tourId", "tourId", null, true, null),
        ResponseField.forInt("rsId", "rsId", null, true, null),
        ResponseField.forBoolean("incentivisationEnabled", "incentivisationEnabled", null, true,
        null),
        ResponseField.forEnum("rsStatus", "rsStatus", null, true, null),
        ResponseField.forObject("glPotAmountInfo", "glPotAmountInfo", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlBandForChannel {
        // __typename is non-optional, so !! throws NullPointerException when it is missing and
        // aborts the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val rank = reader.readInt(RESPONSE_FIELDS[1])
        // The enum arrives as a string. A null string stays null and skips safeValueOf.
        val rankChange = reader.readString(RESPONSE_FIELDS[2])?.let { RankChange.safeValueOf(it) }
        val tourName = reader.readString(RESPONSE_FIELDS[3])
        val tourId = reader.readInt(RESPONSE_FIELDS[4])
        val rsId = reader.readInt(RESPONSE_FIELDS[5])
        val incentivisationEnabled = reader.readBoolean(RESPONSE_FIELDS[6])
        val rsStatus = reader.readString(RESPONSE_FIELDS[7])?.let { GlRsStatus.safeValueOf(it) }
        // readObject gives GlPotAmountInfo.invoke a reader for the nested object. The lambda
        // parameter reader shadows the outer one.
        val glPotAmountInfo = reader.readObject<GlPotAmountInfo>(RESPONSE_FIELDS[8]) { reader ->
            GlPotAmountInfo.invoke(reader)
          }
        return GlBandForChannel(__typename, rank, rankChange, tourName, tourId, rsId,
            incentivisationEnabled, rsStatus, glPotAmountInfo)
      }

      /**
       * Lets a caller map this block by itself, outside the Data tree.
       */
      fun Mapper(): ResponseFieldMapper<GlBandForChannel> = ResponseFieldMapper<GlBandForChannel> {
          responseReader -> GlBandForChannel.invoke(responseReader)
        }
    }
  }

  data class Data(
    val glBandForChannel: GlBandForChannel?
  ) : Operation.Data {
    /**
     * The root writer hands the whole band to the band's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], glBandForChannel?.marshaller())
    }

    companion object {
      // The channelUrl argument is bound to the query variable of the same name
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("glBandForChannel", "glBandForChannel",
            mapOf<String, Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable",
            "variableName" to "channelUrl")), true, null)
      )

      /**
       * Starts parsing at the root. The field is optional, so callers must handle Data(null) when
       * no band comes back.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val glBandForChannel = reader.readObject<GlBandForChannel>(RESPONSE_FIELDS[0]) { reader ->
            GlBandForChannel.invoke(reader)
          }
        return Data(glBandForChannel)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader ->
          Data.invoke(responseReader)
        }
    }
  }

  /**
   * Has the same fields as CurrentPot but is a distinct type, so a value of one cannot be passed
   * where the other is expected.
   */
  data class AmountWon(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AmountWon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // amount and symbol are non-optional. For example, a response holding amount 250.0 but no
        // symbol fails at the !! on symbol.
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return AmountWon(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<AmountWon> = ResponseFieldMapper<AmountWon> { responseReader
          ->
          AmountWon.invoke(responseReader)
        }
    }
  }

  /**
   * All three fields are required, and __typename defaults to Currency.
   */
  data class CurrentPot(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null),
        ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CurrentPot {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        val symbol = reader.readString(RESPONSE_FIELDS[2])!!
        return CurrentPot(__typename, amount, symbol)
      }

      fun Mapper(): ResponseFieldMapper<CurrentPot> = ResponseFieldMapper<CurrentPot> {
          responseReader -> CurrentPot.invoke(responseReader)
        }
    }
  }

  /**
   * currentPot and amountWon are nullable independently, so a pot can have a current pot with
   * nothing won yet, or the reverse.
   */
  data class GlPotAmountInfo(
    val __typename: String = "GlAmountInfo",
    val currentPot: CurrentPot?,
    val amountWon: AmountWon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], currentPot?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], amountWon?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("currentPot", "currentPot", null, true, null),
        ResponseField.forObject("amountWon", "amountWon", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GlPotAmountInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads currentPot and then amountWon, matching indices 1 and 2 of RESPONSE_FIELDS.
        val currentPot = reader.readObject<CurrentPot>(RESPONSE_FIELDS[1]) { reader ->
            CurrentPot.invoke(reader)
          }
        val amountWon = reader.readObject<AmountWon>(RESPONSE_FIELDS[2]) { reader ->
            AmountWon.invoke(reader)
          }
        return GlPotAmountInfo(__typename, currentPot, amountWon)
      }

      fun Mapper(): ResponseFieldMapper<GlPotAmountInfo> = ResponseFieldMapper<GlPotAmountInfo> {
          responseReader -> GlPotAmountInfo.invoke(responseReader)
        }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId. It is not computed from QUERY_DOCUMENT, so the
     * two must be kept in step by hand.
     */
    const val OPERATION_ID: String =
        "23d0467a9e76d08ee9ad8ca6f67127830e1f4b4f2600f0b993233ab05ef44ab8"

    /**
     * trimMargin first removes the | margins, then minify condenses the layout. ${'$'} produces a
     * literal $ inside the raw string, so the variable reads $channelUrl.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query ChannelCardDataQuery(${'$'}channelUrl: String!) {
        |  glBandForChannel(channelUrl: ${'$'}channelUrl) {
        |    __typename
        |    rank
        |    rankChange
        |    tourName
        |    tourId
        |    rsId
        |    incentivisationEnabled
        |    rsStatus
        |    glPotAmountInfo {
        |      __typename
        |      currentPot {
        |        __typename
        |        amount
        |        symbol
        |      }
        |      amountWon {
        |        __typename
        |        amount
        |        symbol
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name() and must equal the operation name written in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
