/*
 * Describes one GraphQL query that fetches the signed-in user's tier: the state change, the
 * current tier with its assets, and the next tier. The flag isCbFlowEnabled is its only variable,
 * and it controls whether two benefit fields of the current tier are requested. A client sends the
 * request body built from QUERY_DOCUMENT and the variables. It then hands the JSON reply to parse,
 * which reads it through responseFieldMapper into nested data classes (Data to Me to MyTier to
 * CurrentTier/NextTier, CurrentTier to Assets). Each class keeps a RESPONSE_FIELDS array whose
 * indices must stay aligned with its marshaller and its invoke reader.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.TierStateChangeEnum
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import okio.ByteString

/**
 * Being a data class, two queries are equal and hash alike exactly when their isCbFlowEnabled
 * values match, because that is the only constructor property.
 */
data class TierInitInfoQuery(val isCbFlowEnabled: Boolean) : Query<TierInitInfoQuery.Data, TierInitInfoQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh map on each call with one entry, whose key must match the $isCbFlowEnabled
    // name declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["isCbFlowEnabled"] = isCbFlowEnabled
      return result
    }

    // Writes the same flag into the request's variables JSON; the name must match valueMap and the
    // document, or the server sees an undeclared or missing variable.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeBoolean("isCbFlowEnabled", isCbFlowEnabled)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for reading a reply: Data.invoke reads "me", and each nested invoke reads its own
   * object in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Identity, because this query uses Data both as its raw and its wrapped result type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the response envelope from the stream and maps its data through responseFieldMapper; I/O
   * or malformed JSON surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the stream-based overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which is enough here because every field is a String, Int,
   * Boolean or enum.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the full query text goes in
   * the body along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose between sending the document, relying on the persisted operation id, or
   * both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of the reply; "me" is declared non-null, so a reply without it cannot be built.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * Index 0 is shared by marshaller and invoke; adding fields means updating all three places
       * in the same order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * The !! throws NullPointerException if the server returns null or omits "me".
       */
      operator fun invoke(reader: ResponseReader): Data {
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me.invoke(reader)
        }!!
        return Data(
            me = me
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "User" only when built by hand; invoke always takes it from the reply.
   */
  data class Me(
    val __typename: String = "User",
    val myTier: MyTier
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], myTier.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the literal arguments written into QUERY_DOCUMENT, so the field
       * is keyed by those argument values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
              "myTier", "myTier", mapOf<String, Any>(
              "isProgressRequired" to "false", "isStateChangeRequired" to "true"
          ), false, null
          )
      )

      /**
       * Both fields are non-null in the schema, so a missing __typename or myTier fails here with
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          myTier = reader.readObject<MyTier>(RESPONSE_FIELDS[1]) { reader ->
            MyTier.invoke(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { responseReader ->
        Me.invoke(responseReader)
      }
    }
  }

  /**
   * Every content field is nullable, so a user without a current or next tier still parses.
   */
  data class MyTier(
    val __typename: String = "MyTier",
    val tierStateChange: TierStateChangeEnum?,
    /**
     * Current tier attained by user
     */
    val currentTier: CurrentTier?,
    val nextTier: NextTier?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null values, including an absent enum, are written as JSON null.
      writer.writeString(RESPONSE_FIELDS[1], tierStateChange?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[2], currentTier?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], nextTier?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("tierStateChange", "tierStateChange", null, true, null),
          ResponseField.forObject("currentTier", "currentTier", null, true, null),
          ResponseField.forObject("nextTier", "nextTier", null, true, null)
      )

      /**
       * Unlike Me, no !! is used here, so absent fields simply become null.
       */
      operator fun invoke(reader: ResponseReader): MyTier = MyTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tierStateChange = reader.readString(RESPONSE_FIELDS[1])?.let{ rawValue -> TierStateChangeEnum.safeValueOf(rawValue) },
          currentTier = reader.readObject<CurrentTier>(RESPONSE_FIELDS[2]) { reader ->
            CurrentTier.invoke(reader)
          },
          nextTier = reader.readObject<NextTier>(RESPONSE_FIELDS[3]) { reader ->
            NextTier.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<MyTier> = ResponseFieldMapper { responseReader ->
        MyTier.invoke(responseReader)
      }
    }
  }

  /**
   * name, id, rank and assets are required; the last two fields exist only when the query ran with
   * isCbFlowEnabled = true.
   */
  data class CurrentTier(
    val __typename: String = "TierDetails",
    val name: String,
    val id: Int,
    /**
     * Tier rank
     */
    val rank: Int,
    val paletteCode: String?,
    val assets: Assets,
    /**
     * True if all benefits of the current tier is claimed by the user
     */
    val isAllBenefitsClaimed: Boolean?,
    /**
     * Number of benefits in the current tier
     */
    val numOfBenefitsInCurrentLevel: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeInt(RESPONSE_FIELDS[3], rank)
      writer.writeString(RESPONSE_FIELDS[4], paletteCode)
      writer.writeObject(RESPONSE_FIELDS[5], assets.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], isAllBenefitsClaimed)
      writer.writeInt(RESPONSE_FIELDS[7], numOfBenefitsInCurrentLevel)
    }

    companion object {
      /**
       * Field order here fixes the indices 0 to 7 used by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forInt("rank", "rank", null, false, null),
          ResponseField.forString("paletteCode", "paletteCode", null, true, null),
          ResponseField.forObject("assets", "assets", null, false, null),
          ResponseField.forBoolean("isAllBenefitsClaimed", "isAllBenefitsClaimed", null, true,
              listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false))),
          ResponseField.forInt("numOfBenefitsInCurrentLevel", "numOfBenefitsInCurrentLevel", null, true,
              listOf(ResponseField.Condition.booleanCondition("isCbFlowEnabled", false)))
      )

      /**
       * For example, with isCbFlowEnabled = false the server leaves out isAllBenefitsClaimed and
       * numOfBenefitsInCurrentLevel, and both read as null; with true they carry the server's
       * values.
       */
      operator fun invoke(reader: ResponseReader): CurrentTier = CurrentTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          rank = reader.readInt(RESPONSE_FIELDS[3])!!,
          paletteCode = reader.readString(RESPONSE_FIELDS[4]),
          assets = reader.readObject<Assets>(RESPONSE_FIELDS[5]) { reader ->
            Assets.invoke(reader)
          }!!,
          isAllBenefitsClaimed = reader.readBoolean(RESPONSE_FIELDS[6]),
          numOfBenefitsInCurrentLevel = reader.readInt(RESPONSE_FIELDS[7])
      )

      fun Mapper(): ResponseFieldMapper<CurrentTier> = ResponseFieldMapper { responseReader ->
        CurrentTier.invoke(responseReader)
      }
    }
  }

  /**
   * All three image URLs may be null, so callers must handle a missing image for any transition.
   */
  data class Assets(
    val __typename: String = "TierAssets",
    val upgradeImgUrl: String?,
    val downgradeImgUrl: String?,
    val unlockBenefitsImgUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], upgradeImgUrl)
      writer.writeString(RESPONSE_FIELDS[2], downgradeImgUrl)
      writer.writeString(RESPONSE_FIELDS[3], unlockBenefitsImgUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("upgradeImgUrl", "upgradeImgUrl", null, true, null),
          ResponseField.forString("downgradeImgUrl", "downgradeImgUrl", null, true, null),
          ResponseField.forString("unlockBenefitsImgUrl", "unlockBenefitsImgUrl", null, true, null)
      )

      /**
       * Only __typename is forced non-null here.
       */
      operator fun invoke(reader: ResponseReader): Assets = Assets(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          upgradeImgUrl = reader.readString(RESPONSE_FIELDS[1]),
          downgradeImgUrl = reader.readString(RESPONSE_FIELDS[2]),
          unlockBenefitsImgUrl = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Assets> = ResponseFieldMapper { responseReader ->
        Assets.invoke(responseReader)
      }
    }
  }

  /**
   * Lighter tier record holding just a name and an id; the whole object is null when myTier has no
   * next tier.
   */
  data class NextTier(
    val __typename: String = "TierMiniDetail",
    val name: String,
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Name and id are required, so a partial nextTier object throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): NextTier = NextTier(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          id = reader.readInt(RESPONSE_FIELDS[2])!!
      )

      fun Mapper(): ResponseFieldMapper<NextTier> = ResponseFieldMapper { responseReader ->
        NextTier.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed hash that identifies this operation; it is used to look up the stored document when
     * the body is composed without the query text.
     */
    const val OPERATION_ID: String =
        "c6b4b451ce68955103237ecf4e521b290efc9f41d95bccc50cf5286114b81d2e"

    /**
     * The minifier collapses whitespace before the text is sent; the selection order here matches
     * the RESPONSE_FIELDS arrays above, and the $ signs are escaped so Kotlin does not treat them
     * as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query TierInitInfoQuery(\$isCbFlowEnabled: Boolean!) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    myTier(isProgressRequired: false, isStateChangeRequired: true) {\n" +
        "      __typename\n" +
        "      tierStateChange\n" +
        "      currentTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "        rank\n" +
        "        paletteCode\n" +
        "        assets {\n" +
        "          __typename\n" +
        "          upgradeImgUrl\n" +
        "          downgradeImgUrl\n" +
        "          unlockBenefitsImgUrl\n" +
        "        }\n" +
        "        isAllBenefitsClaimed @include(if: \$isCbFlowEnabled)\n" +
        "        numOfBenefitsInCurrentLevel @include(if: \$isCbFlowEnabled)\n" +
        "      }\n" +
        "      nextTier {\n" +
        "        __typename\n" +
        "        name\n" +
        "        id\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "TierInitInfoQuery"
    }
  }
}
