/*
 * Builds and decodes one GraphQL mutation that sends an invite code and a site, plus optional
 * lists of group URLs and user ids, and gets back a result holding a nullable message. The
 * constructor values become request variables through one Variables object, which both maps them
 * and writes them, leaving out any optional list that was never given. Requests combine the
 * minified query document with those variables. Responses go through
 * SimpleOperationResponseParser, which calls the Data mapper, which in turn reads the nested
 * InviteToContestResult. The mutation's raw and wrapped data types are the same, so wrapData hands
 * back its argument unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString
import kotlin.jvm.Transient

/**
 * The optional lists default to Input.absent(), so a caller who never sets them sends no such
 * variable at all; the two String values are always sent.
 */
data class InviteToContestMutation(
  val inviteCode: String,
  val groupUrlList: Input<List<String>> = Input.absent(),
  val userList: Input<List<Int>> = Input.absent(),
  val site: String
) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives the same keys the marshaller writes. For example, with groupUrlList absent and
    // userList holding 7 and 9, the map has inviteCode, userList with 7 and 9, and site, and it
    // has no groupUrlList key at all.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      result["inviteCode"] = this@InviteToContestMutation.inviteCode
      if (this@InviteToContestMutation.groupUrlList.defined) {
        result["groupUrlList"] = this@InviteToContestMutation.groupUrlList.value
      }
      if (this@InviteToContestMutation.userList.defined) {
        result["userList"] = this@InviteToContestMutation.userList.value
      }
      result["site"] = this@InviteToContestMutation.site
    }

    // Writes the variables in the order the query declares them; an absent list is skipped
    // entirely, while a defined list whose value is null reaches writeList as null instead of a
    // list writer.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("inviteCode", this@InviteToContestMutation.inviteCode)
      when {
        this@InviteToContestMutation.groupUrlList.defined -> {
          writer.writeList("groupUrlList", this@InviteToContestMutation.groupUrlList.value?.let { value ->
            InputFieldWriter.ListWriter.invoke { listItemWriter ->
                    value.forEach      { listItemWriter.writeString(it) }
              }
        })
        }
      }
      when {
        this@InviteToContestMutation.userList.defined -> {
          // Each user id is written as an Int item, matching the [Int] type declared in the query.
          writer.writeList("userList", this@InviteToContestMutation.userList.value?.let { value ->
            InputFieldWriter.ListWriter.invoke { listItemWriter ->
                    value.forEach      { listItemWriter.writeInt(it) }
              }
        })
        }
      }
      writer.writeString("site", this@InviteToContestMutation.site)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that byte input reuses the same stream parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body always carries the full
   * query text rather than only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller choose both flags that the other two overloads fix.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val inviteToContestMutation: InviteToContestResult?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.inviteToContestMutation?.marshaller())
    }

    companion object {
      /**
       * The argument names are the server's: channelUrlList is filled from the variable
       * groupUrlList, and userIdList from userList. The true after the map marks the field
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "inviteToContestMutation", "inviteToContestMutation", mapOf(
            "inviteCode" to mapOf(
            "kind" to "Variable",
            "variableName" to "inviteCode"
          )
        ,
            "channelUrlList" to mapOf(
            "kind" to "Variable",
            "variableName" to "groupUrlList"
          )
        ,
            "userIdList" to mapOf(
            "kind" to "Variable",
            "variableName" to "userList"
          )
        ,
            "site" to mapOf(
            "kind" to "Variable",
            "variableName" to "site"
          )
          ), true, null))

      /**
       * readObject only calls the nested mapper when the field is present, so
       * inviteToContestMutation can come back null.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(inviteToContestMutation = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              InviteToContestResult(reader) })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class InviteToContestResult(
    val __typename: String = "ContestInviteResult",
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@InviteToContestResult.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@InviteToContestResult.message)
    }

    // The string form carries the GraphQL field name rather than the class name.
    override fun toString(): String =
        "InviteToContestMutation(__typename=$__typename, message=$message)"

    companion object {
      /**
       * __typename is declared non-optional and message optional, which matches the nullability of
       * the Kotlin properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("message", "message",
          null, true, null))

      /**
       * The !! throws a NullPointerException if the response carries no __typename, instead of
       * building a result with a null name.
       */
      operator fun invoke(reader: ResponseReader): InviteToContestResult =
          InviteToContestResult(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
          message = reader.readString(RESPONSE_FIELDS[1]))

      fun Mapper(): ResponseFieldMapper<InviteToContestResult> = ResponseFieldMapper() {
          InviteToContestResult(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "98494229e9478c82dcf32e47fc36316f9e18b98cfb9f6fd4309465f19c111b4e"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string for each GraphQL variable; minify
     * trims the whitespace and newlines before the text is stored and sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation InviteToContestMutation(${'$'}inviteCode:String!, " +
        "${'$'}groupUrlList:[String], ${'$'}userList:[Int], ${'$'}site:String!) {\n" +
        "  inviteToContestMutation(inviteCode:${'$'}inviteCode, channelUrlList: " +
        "${'$'}groupUrlList, userIdList: ${'$'}userList, site: ${'$'}site) {\n" +
        "    __typename\n" +
        "    message\n" +
        "  }\n" +
        "}"
    )

    /**
     * Gives the operation name reported by name(), which is the same name the query document
     * declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "InviteToContestMutation"
    }
  }
}
