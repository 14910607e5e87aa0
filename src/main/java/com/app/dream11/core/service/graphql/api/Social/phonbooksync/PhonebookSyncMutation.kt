/*
 * Defines an Apollo GraphQL mutation that sends an optional list of phone-number strings and
 * parses the users returned by phoneBookSyncV1. The mutation instance holds the phoneNumber input.
 * Its variables object turns that input into a value map and into a marshaller that writes the
 * list into the request body. Request bodies are built through OperationRequestBodyComposer.
 * Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data, and from there the nested PhoneBookSyncV1, Edge and Artwork through their invoke readers.
 * Each nested type also has a marshaller that writes its fields back using the same
 * RESPONSE_FIELDS indices its reader uses.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * With the default Input.absent(), the phoneNumber variable is left out of the request altogether,
 * whereas a defined Input holding null sends phoneNumber as an explicit null.
 */
data class PhonebookSyncMutation(
  val phoneNumber: Input<List<String>?> = Input.absent()
) : Mutation<PhonebookSyncMutation.Data, PhonebookSyncMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        // The defined check is what separates an absent input (no key at all) from a defined null
        // (key present with a null value).
        if (phoneNumber.defined) {
          result["phoneNumber"] = phoneNumber.value
        }
        return result
      }

      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          if (phoneNumber.defined) {
            // A defined null list passes a null ListWriter, so phoneNumber is written as null;
            // otherwise every string is written in list order, so a two-element list produces two
            // strings in the same order.
            writer.writeList("phoneNumber", phoneNumber.value?.let { list ->
                InputFieldWriter.ListWriter { listItemWriter ->
                  list.forEach {
                    listItemWriter.writeString(it)
                  }
                }
              })
          }
        }
      }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Parsing starts here: the mapper hands the root reader to Data.invoke, which reads the nested
   * objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The wrapped data type and the data type are the same class, so wrapping returns the parsed
   * value unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into a fresh okio Buffer so that parsing reuses the BufferedSource
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean no automatic persisted-query flag and the full query
   * document is included in the body.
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

  companion object {
    // Returned by operationId() and used to identify this operation's document when the request is
    // composed.
    const val OPERATION_ID: String =
        "93d34ed085697da0ccc610b90fd7609708c1cd326054895385773ac38aa010e8"

    // The dollar signs are escaped so Kotlin does not interpolate them; [String!] makes the
    // variable a nullable list of non-null strings, which matches List<String>?. Minifying happens
    // once, when the companion is initialized.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation PhonebookSyncMutation(\$phoneNumber:[String!]) {\n" +
            "  phoneBookSyncV1(phoneBook: \$phoneNumber) {\n" + 
            "    __typename\n" + 
            "    edges {\n" + 
            "      __typename\n" + 
            "      id\n" + 
            "      isCurrentUser\n" + 
            "      mobileNumber\n" + 
            "      teamName\n" + 
            "      userGuid\n" + 
            "      myConnectionStatus\n" + 
            "      userFullName\n" + 
            "      artwork {\n" + 
            "        __typename\n" + 
            "        src\n" + 
            "      }\n" + 
            "    }\n" + 
            "  }\n" + 
            "}"
    )

    // This name must stay equal to the operation name declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhonebookSyncMutation"
    }
  }

  data class Data(
    val phoneBookSyncV1: PhoneBookSyncV1?
  ) : Operation.Data {
    /**
     * A null phoneBookSyncV1 is written as a null object for this field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], phoneBookSyncV1?.marshaller())
    }

    companion object {
      /**
       * The argument map records that the field's phoneBook argument is bound to the phoneNumber
       * variable; true marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("phoneBookSyncV1", "phoneBookSyncV1",
            mapOf(Pair("phoneBook", mapOf(Pair("kind", "Variable"), Pair("variableName",
            "phoneNumber")))), true, null)
      )

      /**
       * readObject yields null when the response field is null, so Data can carry a null
       * phoneBookSyncV1.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val phoneBookSyncV1 = reader.readObject<PhoneBookSyncV1>(RESPONSE_FIELDS[0]) { reader ->
          PhoneBookSyncV1(reader)
        }
        return Data(phoneBookSyncV1 = phoneBookSyncV1)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only when an instance is built directly; invoke always passes
   * the value it read.
   */
  data class PhoneBookSyncV1(
    val __typename: String = "SearchUsers",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null entries in edges are written as null objects, which keeps list positions intact.
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Both fields are declared non-nullable (false), which is why invoke asserts them with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PhoneBookSyncV1 {
        // If the response has a null __typename, !! throws a NullPointerException and parsing of
        // this object fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The edges list itself must be non-null, but each element is read through readObject and
        // may be null, hence List<Edge?>.
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!

        return PhoneBookSyncV1(__typename = __typename, edges = edges)
      }

      fun Mapper(): ResponseFieldMapper<PhoneBookSyncV1> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "SearchUser",
    val id: Int,
    val isCurrentUser: Boolean?,
    val mobileNumber: String?,
    val teamName: String?,
    val userGuid: String?,
    val myConnectionStatus: MyConnectionStatus,
    val userFullName: String?,
    val artwork: List<Artwork?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeBoolean(RESPONSE_FIELDS[2], isCurrentUser)
      writer.writeString(RESPONSE_FIELDS[3], mobileNumber)
      writer.writeString(RESPONSE_FIELDS[4], teamName)
      writer.writeString(RESPONSE_FIELDS[5], userGuid)
      // The enum is written as its rawValue string, the reverse of the safeValueOf conversion used
      // in invoke.
      writer.writeString(RESPONSE_FIELDS[6], myConnectionStatus.rawValue)
      writer.writeString(RESPONSE_FIELDS[7], userFullName)
      writer.writeList(RESPONSE_FIELDS[8], artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 8 here must line up with the indices used in both marshaller and invoke;
       * reordering this array without updating them would pair the wrong field with the wrong
       * value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forBoolean("isCurrentUser", "isCurrentUser", null, true, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forEnum("myConnectionStatus", "myConnectionStatus", null, false, null),
        ResponseField.forString("userFullName", "userFullName", null, true, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is non-nullable in the schema declaration above, so a missing value throws here
        // rather than defaulting.
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val isCurrentUser = reader.readBoolean(RESPONSE_FIELDS[2])
        val mobileNumber = reader.readString(RESPONSE_FIELDS[3])
        val teamName = reader.readString(RESPONSE_FIELDS[4])
        val userGuid = reader.readString(RESPONSE_FIELDS[5])
        // The raw enum string is asserted non-null before conversion, matching the non-nullable
        // myConnectionStatus field.
        val myConnectionStatus =
            MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[6])!!)
        val userFullName = reader.readString(RESPONSE_FIELDS[7])
        // artwork must be present as a list, although each of its entries may be null.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork(reader)
          }
        }!!

        return Edge(__typename = __typename, id = id, isCurrentUser = isCurrentUser, mobileNumber =
            mobileNumber, teamName = teamName, userGuid = userGuid, myConnectionStatus =
            myConnectionStatus, userFullName = userFullName, artwork = artwork)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Both Artwork fields are declared non-nullable, so a response with a null src fails at the
       * assertion in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Artwork(__typename = __typename, src = src)
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }
}
