/*
 * Defines a GraphQL query with no variables that fetches the user's language preference, which
 * holds preferredLang and a success flag. Request bodies are built by OperationRequestBodyComposer
 * from this operation. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then reads its nested UserLangPref from the same reader.
 * Each marshaller writes fields by RESPONSE_FIELDS index in the order they are read, so reordering
 * an array changes both directions.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class FetchUserLangQuery : Query<FetchUserLangQuery.Data, FetchUserLangQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload, so every parse
   * path ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse( Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, since this query declares
   * no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above with default adapters: the full query text is sent and
   * persisted-query hashing is off.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller turn on persisted queries or omit the query text; the
   * other two fix these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the operation data and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data(responseReader)
  }

  data class Data(
    val userLangPref: UserLangPref?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], userLangPref?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("userLangPref", "userLangPref", null, true, null)
      )

      /**
       * readObject hands a nested reader for the userLangPref object to the lambda, which builds
       * UserLangPref from it.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          userLangPref = readObject<UserLangPref>(RESPONSE_FIELDS[0]) { reader ->
            UserLangPref(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  data class UserLangPref(
    val __typename: String = "UserLangResponse",
    val preferredLang: String?,
    val success: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UserLangPref.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@UserLangPref.preferredLang)
      writer.writeBoolean(RESPONSE_FIELDS[2], this@UserLangPref.success)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("preferredLang", "preferredLang", null, true, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      /**
       * __typename and success are declared non-null, so a missing value fails here with
       * NullPointerException, while preferredLang may stay null.
       */
      operator fun invoke(reader: ResponseReader): UserLangPref = reader.run {
        UserLangPref(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          preferredLang = readString(RESPONSE_FIELDS[1]),
          success = readBoolean(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<UserLangPref> = ResponseFieldMapper.invoke { UserLangPref(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this operation to the server.
     */
    const val OPERATION_ID: String =
        "7f419b48c25a9f348de00ab3173295d8463402822284347fc828df8214cafb38"

    /**
     * Minified once when the companion initializes; this text is sent whenever withQueryDocument
     * is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query FetchUserLang {
        |  userLangPref {
        |    __typename
        |    preferredLang
        |    success
        |  }
        |}
        """.trimMargin()
      )

    /**
     * Returned by name(), and must match the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "FetchUserLang"
    }
  }
}
