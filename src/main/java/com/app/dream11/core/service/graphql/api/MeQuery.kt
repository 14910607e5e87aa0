/*
 * Defines a GraphQL query with no variables that fetches the current user's "me" record, including
 * a nested state object and a nested firebaseKey object, and maps the JSON response into typed
 * Kotlin data classes. When parsing, Apollo calls responseFieldMapper, which runs Data.invoke;
 * that reads "me" and passes the nested reader to Me.invoke, which in turn calls State.invoke and
 * FirebaseKey.invoke. Each marshaller walks the same RESPONSE_FIELDS arrays the other way, writing
 * the values back out. Each class's invoke, marshaller and RESPONSE_FIELDS must agree index by
 * index, and their fields must match the selection set in QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class MeQuery : Query<MeQuery.Data, MeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The query takes no arguments, so the request always carries Apollo's shared empty variables
   * object.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The raw data type and the wrapped data type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds the same mapper as Data.Mapper(); Apollo uses it to turn a ResponseReader into the root
   * Data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Every other parse overload ends up here, and SimpleOperationResponseParser uses this query's
   * responseFieldMapper to build the Response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into an okio Buffer, which is a BufferedSource, so parsing goes through the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters; the query declares no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * rather than a persisted-query request.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included; the two
   * shorter overloads fix these at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Root response object; its only field is the non-null "me" selection.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * The fourth argument, false, marks "me" as required, which matches the !! used when it is
       * read.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // If the response's "me" is null, !! throws NullPointerException, so parsing fails instead
        // of producing a Data with a missing user.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) {
          Me.invoke(it)
        }!!

        return Data(
          me = me
        )
      }

      /**
       * Builds a mapper identical to the query's responseFieldMapper, for callers that need to map
       * Data on its own.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * Nullability follows the optional flags in RESPONSE_FIELDS: only __typename, id, showOnboarding
   * and verified are required. The "User" default only applies when a Me is constructed directly,
   * because invoke always passes the value it read.
   */
  data class Me(
    val __typename: String = "User",
    val id: Int,
    val emailId: String?,
    val teamName: String?,
    val showOnboarding: Boolean,
    val verified: VerificationStatus,
    val name: String?,
    val isMobileVerified: Boolean?,
    val userSegment: Int?,
    val mobileNumber: String?,
    val referralCode: String?,
    val firstNameV1: String?,
    val utmRef: String?,
    val utmSource: String?,
    val state: State?,
    val firebaseKey: FirebaseKey?
  ) {
    /**
     * Writes each field at the same index that invoke reads it from. A null state or firebaseKey
     * is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], emailId)
      it.writeString(RESPONSE_FIELDS[3], teamName)
      it.writeBoolean(RESPONSE_FIELDS[4], showOnboarding)
      it.writeString(RESPONSE_FIELDS[5], verified.rawValue)
      it.writeString(RESPONSE_FIELDS[6], name)
      it.writeBoolean(RESPONSE_FIELDS[7], isMobileVerified)
      it.writeInt(RESPONSE_FIELDS[8], userSegment)
      it.writeString(RESPONSE_FIELDS[9], mobileNumber)
      it.writeString(RESPONSE_FIELDS[10], referralCode)
      it.writeString(RESPONSE_FIELDS[11], firstNameV1)
      it.writeString(RESPONSE_FIELDS[12], utmRef)
      it.writeString(RESPONSE_FIELDS[13], utmSource)
      it.writeObject(RESPONSE_FIELDS[14], state?.marshaller())
      it.writeObject(RESPONSE_FIELDS[15], firebaseKey?.marshaller())
    }

    companion object {
      /**
       * Lookups are by array index, so inserting a field shifts every later index. For example, a
       * new entry at position 2 would make readString(RESPONSE_FIELDS[2]) return that field
       * instead of emailId unless invoke and marshaller are renumbered too.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("emailId", "emailId", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forBoolean("showOnboarding", "showOnboarding", null, false, null),
        ResponseField.forEnum("verified", "verified", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forInt("userSegment", "userSegment", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forString("firstNameV1", "firstNameV1", null, true, null),
        ResponseField.forString("utmRef", "utmRef", null, true, null),
        ResponseField.forString("utmSource", "utmSource", null, true, null),
        ResponseField.forObject("state", "state", null, true, null),
        ResponseField.forObject("firebaseKey", "firebaseKey", null, true, null)
      )

      /**
       * Reads the fields in array order; each !! turns a missing or null required value into a
       * NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val emailId = reader.readString(RESPONSE_FIELDS[2])
        val teamName = reader.readString(RESPONSE_FIELDS[3])
        val showOnboarding = reader.readBoolean(RESPONSE_FIELDS[4])!!
        // The enum arrives as a plain string; !! rejects null before the string is converted to
        // VerificationStatus.
        val verified = VerificationStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!)
        val name = reader.readString(RESPONSE_FIELDS[6])
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[7])
        val userSegment = reader.readInt(RESPONSE_FIELDS[8])
        val mobileNumber = reader.readString(RESPONSE_FIELDS[9])
        val referralCode = reader.readString(RESPONSE_FIELDS[10])
        val firstNameV1 = reader.readString(RESPONSE_FIELDS[11])
        val utmRef = reader.readString(RESPONSE_FIELDS[12])
        val utmSource = reader.readString(RESPONSE_FIELDS[13])
        // There is no !! here, so a null state in the response stays null in Me, as the nullable
        // field type allows.
        val state = reader.readObject<State>(RESPONSE_FIELDS[14]) {
          State.invoke(it)
        }

        // Like state, a null firebaseKey passes through as null.
        val firebaseKey = reader.readObject<FirebaseKey>(RESPONSE_FIELDS[15]) {
          FirebaseKey.invoke(it)
        }

        return Me(
          __typename = __typename,
          id = id,
          emailId = emailId,
          teamName = teamName,
          showOnboarding = showOnboarding,
          verified = verified,
          name = name,
          isMobileVerified = isMobileVerified,
          userSegment = userSegment,
          mobileNumber = mobileNumber,
          referralCode = referralCode,
          firstNameV1 = firstNameV1,
          utmRef = utmRef,
          utmSource = utmSource,
          state = state,
          firebaseKey = firebaseKey
        )
      }

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { responseReader ->
        Me.invoke(responseReader)
      }
    }
  }

  /**
   * All three State fields are required, both in RESPONSE_FIELDS and in invoke.
   */
  data class State(
    val __typename: String = "State",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * A null __typename, id or name causes !! to throw, failing the parse of the enclosing Me.
       */
      operator fun invoke(reader: ResponseReader): State {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!

        return State(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<State> = ResponseFieldMapper.invoke { responseReader ->
        State.invoke(responseReader)
      }
    }
  }

  /**
   * Only __typename is required; the three project values may each be null on their own.
   */
  data class FirebaseKey(
    val __typename: String = "FirebaseData",
    val firebaseProjectName: String?,
    val firebaseProjectApiKey: String?,
    val firebaseProjectDbUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], firebaseProjectName)
      it.writeString(RESPONSE_FIELDS[2], firebaseProjectApiKey)
      it.writeString(RESPONSE_FIELDS[3], firebaseProjectDbUrl)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firebaseProjectName", "firebaseProjectName", null, true, null),
        ResponseField.forString("firebaseProjectApiKey", "firebaseProjectApiKey", null, true, null),
        ResponseField.forString("firebaseProjectDbUrl", "firebaseProjectDbUrl", null, true, null)
      )

      /**
       * Only __typename is asserted non-null; the other three reads keep whatever nullable value
       * the reader returns.
       */
      operator fun invoke(reader: ResponseReader): FirebaseKey {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firebaseProjectName = reader.readString(RESPONSE_FIELDS[1])
        val firebaseProjectApiKey = reader.readString(RESPONSE_FIELDS[2])
        val firebaseProjectDbUrl = reader.readString(RESPONSE_FIELDS[3])

        return FirebaseKey(
          __typename = __typename,
          firebaseProjectName = firebaseProjectName,
          firebaseProjectApiKey = firebaseProjectApiKey,
          firebaseProjectDbUrl = firebaseProjectDbUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<FirebaseKey> = ResponseFieldMapper.invoke { responseReader ->
        FirebaseKey.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId() and handed to Apollo together with the query.
     */
    const val OPERATION_ID: String =
        "56af398733970abc69ef536471ab62fa8db175ec7eca38e2169e381b7980af76"

    /**
     * trimMargin removes the leading "|" margins and the minifier compacts whitespace. The field
     * names here must match the names in the RESPONSE_FIELDS arrays, because the reader looks
     * fields up by response name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query MeQuery {
    |  me {
    |    __typename
    |    id
    |    emailId
    |    teamName
    |    showOnboarding
    |    verified
    |    name
    |    isMobileVerified
    |    userSegment
    |    mobileNumber
    |    referralCode
    |    firstNameV1
    |    utmRef
    |    utmSource
    |    state {
    |      __typename
    |      id
    |      name
    |    }
    |    firebaseKey {
    |      __typename
    |      firebaseProjectName
    |      firebaseProjectApiKey
    |      firebaseProjectDbUrl
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returns "MeQuery", the same name the query document declares.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MeQuery"
    }
  }
}
