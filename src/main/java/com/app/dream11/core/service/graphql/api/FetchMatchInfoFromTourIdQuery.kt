/*
 * Defines an Apollo GraphQL query that takes a site string and a tour id and asks, for each
 * matching tour, for the id of its next active match. The query object gives Apollo its minified
 * document, operation id, name and variables. composeRequestBody serializes these into a request
 * body. Each parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data. Data reads the tours list, and each Tour reads its nested NextActiveMatchDetails.
 * Each class's marshaller writes the same fields back through the same RESPONSE_FIELDS array, so
 * reading and writing line up by array index.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FetchMatchInfoFromTourIdQuery(
  val site: String,
  val id: Int
) : Query<FetchMatchInfoFromTourIdQuery.Data, FetchMatchInfoFromTourIdQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) resolves to the companion's invoke operator, so this mapper and Data.Mapper() build
   * Data the same way.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun operationId(): String = OPERATION_ID

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer and handed to the BufferedSource overload. The
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two short overloads pass autoPersistQueries false and withQueryDocument true, which are
   * the argument positions named in the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
    scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["site"] = site
      result["id"] = id
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeString("site", site)
      it.writeInt("id", id)
    }
  }

  data class Data(
    val tours: List<Tour?>
  ) : Operation.Data {
    /**
     * Null tour entries still call writeObject with null, so list positions are kept.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(Companion.RESPONSE_FIELDS[0], tours) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The argument map binds the server argument tourId to the variable named id and site to
       * site; they are resolved by name against the variables above. The false flag marks the list
       * as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("tours", "tours", mapOf(
          "site" to mapOf("kind" to "Variable", "variableName" to "site"),
          "tourId" to mapOf("kind" to "Variable", "variableName" to "id")
        ), false, null)
      )

      /**
       * The !! throws NullPointerException if the reader yields no tours list. Individual items
       * stay nullable.
       */
      operator fun invoke(reader: ResponseReader): Data =
        Data(
          reader.readList<Tour>(Companion.RESPONSE_FIELDS[0]) { listItemReader ->
            listItemReader.readObject<Tour> { Tour.invoke(it) }
          }!!
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * __typename defaults to "Tour" only when the constructor is called directly; the reader always
   * passes the value from the response.
   */
  data class Tour(
    val __typename: String = "Tour",
    val nextActiveMatchDetails: NextActiveMatchDetails?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(Companion.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(Companion.RESPONSE_FIELDS[1], nextActiveMatchDetails?.marshaller())
    }

    companion object {
      /**
       * The capitalized field name must match the selection in QUERY_DOCUMENT. The true flag makes
       * it optional, so readObject may return null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("NextActiveMatchDetails", "NextActiveMatchDetails", null, true, null)
      )

      /**
       * A missing __typename throws through the !!, while a missing NextActiveMatchDetails becomes
       * null.
       */
      operator fun invoke(reader: ResponseReader): Tour =
        Tour(
          reader.readString(Companion.RESPONSE_FIELDS[0])!!,
          reader.readObject<NextActiveMatchDetails>(Companion.RESPONSE_FIELDS[1]) {
            NextActiveMatchDetails.invoke(it)
          }
        )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class NextActiveMatchDetails(
    val __typename: String = "Match",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(Companion.RESPONSE_FIELDS[0], __typename)
      writer.writeInt(Companion.RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so a null __typename or id from the reader throws
       * here.
       */
      operator fun invoke(reader: ResponseReader): NextActiveMatchDetails =
        NextActiveMatchDetails(
          reader.readString(Companion.RESPONSE_FIELDS[0])!!,
          reader.readInt(Companion.RESPONSE_FIELDS[1])!!
        )

      fun Mapper(): ResponseFieldMapper<NextActiveMatchDetails> =
        ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "64aef7ed0bcd1341c744e6635dbc0333e7b411275fdb442daeae070ebefa191b"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, where a bare $ would start a
     * Kotlin template. trimMargin strips the leading pipes, and minify then compacts the
     * whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query FetchMatchInfoFromTourIdQuery(${'$'}site: String!, ${'$'}id: Int!) {
      |  tours(site: ${'$'}site, tourId: ${'$'}id) {
      |    __typename
      |    NextActiveMatchDetails {
      |      __typename
      |      id
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchMatchInfoFromTourIdQuery"
    }
  }
}
