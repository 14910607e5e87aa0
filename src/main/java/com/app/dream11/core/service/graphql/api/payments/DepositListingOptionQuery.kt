/*
 * Defines an Apollo GraphQL query that fetches a deposit listing page, along with the model
 * classes that hold its response. A caller supplies a required version and an optional page and
 * amount. variables() exposes these both as a map and as a marshaller, and each skips any optional
 * input left absent. On a response, parse passes the bytes to SimpleOperationResponseParser, which
 * calls responseFieldMapper, and Data.invoke walks down through DepositListingPage, Listing1,
 * AsDepositSection and Listing. Each model reads its fields by index into its own RESPONSE_FIELDS
 * array, and its marshaller writes them back using the same indices, so readers and writers must
 * change together.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.DepositOption
import com.app.dream11.core.service.graphql.api.fragment.DepositSubSection
import com.app.dream11.core.service.graphql.api.type.DepositListingType
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import java.io.IOException

/**
 * page and amount default to Input.absent(), so they are left out of the request entirely rather
 * than sent as null, while version is always sent. As a data class, two queries built with equal
 * arguments compare equal.
 */
data class DepositListingOptionQuery(
  val page: Input<DepositListingType> = Input.absent(),
  val version: String,
  val amount: Input<Double> = Input.absent()
) : Query<DepositListingOptionQuery.Data, DepositListingOptionQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips this field, since it is fully derived from the
   * constructor properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps the entries in the order page, version, amount. An absent Input adds
    // no key, but an Input that is defined with a null value adds its key mapped to null. For
    // example, DepositListingOptionQuery(version = "2") yields {version=2}.
    override fun valueMap() = LinkedHashMap<String, Any?>().apply {
          if (page.defined) {
            put("page", page.value)
          }
          // The qualified this reads the outer query's version from inside the anonymous Variables
          // object.
          put("version", this@DepositListingOptionQuery.version)
          if (amount.defined) {
            put("amount", amount.value)
          }
        }

    override fun marshaller() = object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            if (page.defined) {
              // The enum is sent as its rawValue string, and a page defined as null writes a null
              // value.
              writer.writeString("page", page.value?.rawValue)
            }
            writer.writeString("version", version)
            if (amount.defined) {
              // The GraphQL Float variable is written as a Kotlin Double.
              writer.writeDouble("amount", amount.value)
            }
          }
    }
  }

  /**
   * Returns the minified document built once in the companion object, including both fragment
   * definitions.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds a new mapper on each call, and that mapper delegates straight to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Reads the JSON response from source, mapping it through this operation's responseFieldMapper
   * with the given scalar adapters. Read errors surface as IOException.
   */
  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument overload but with ScalarTypeAdapters.DEFAULT, which suits queries
   * with no custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Asks for the full query text in the body and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Passes the caller's flags through unchanged, so the caller decides whether the query text and
   * persisted-query data are included.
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

  /**
   * Returns the fixed OPERATION_ID constant from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The query's Data and its wrapped data type are the same class, so the value passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response, holding one field that is null when the server returns no page.
   */
  data class Data(
    val depositListingPage: DepositListingPage?
  ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
              // When depositListingPage is null, a null object is written for the field.
              writer.writeObject(RESPONSE_FIELDS[0], depositListingPage?.marshaller())
          }
      }

      companion object {
          /**
           * The argument map links each server argument to a query variable, and some names
           * differ: the server's section takes $page and apiVersion takes $version. The true flag
           * marks the field as nullable.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forObject("depositListingPage", "depositListingPage", mapOf<String, Any>(
                          "section" to mapOf("kind" to "Variable","variableName" to "page"),
                          "apiVersion" to mapOf("kind" to "Variable","variableName" to "version"),
                          "amount" to mapOf("kind" to "Variable","variableName" to "amount")
                 ), true, null)
          )
          /**
           * readObject returns null when the field is null, and the lambda then never runs.
           */
          operator fun invoke(reader: ResponseReader): Data = Data(
              reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                  DepositListingPage.invoke(reader)
              }
          )
          fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
          }
      }
  }

  /**
   * One listing page, with a non-null list of top-level items that may each be a deposit option or
   * a section.
   */
  data class DepositListingPage(
    val __typename: String = "DepositListings",
    val isSearchable: Boolean,
    val pageAlertText: String?,
    val listings: List<Listing1>
  ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeBoolean(RESPONSE_FIELDS[1], isSearchable)
              writer.writeString(RESPONSE_FIELDS[2], pageAlertText)
              // The null-safe forEach tolerates a null list value, although listings itself is
              // non-null here.
              writer.writeList(RESPONSE_FIELDS[3], listings) { value, listItemWriter ->
                  value?.forEach { value ->
                      listItemWriter.writeObject(value.marshaller())
                  }
              }
          }
      }

      companion object {
          /**
           * Indices 0 to 3 are shared by invoke and the marshaller. Only pageAlertText is declared
           * nullable.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
                  ResponseField.forBoolean("isSearchable", "isSearchable", null, false, null),
                  ResponseField.forString("pageAlertText", "pageAlertText", null, true, null),
                  ResponseField.forList("listings", "listings", null, false, null)
                  )
          /**
           * The !! operators throw a NullPointerException if __typename, isSearchable or the
           * listings list is missing or null in the response.
           */
          operator fun invoke(reader: ResponseReader): DepositListingPage = DepositListingPage(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readBoolean(RESPONSE_FIELDS[1])!!,
              reader.readString(RESPONSE_FIELDS[2]),
              reader.readList(RESPONSE_FIELDS[3]) { reader ->
                  reader!!.readObject { reader ->
                      Listing1.invoke(reader)
                  }
              }!!.map {
                  // Every list element must also be non-null, so a single null entry in listings
                  // fails the whole parse.
                  it!!
              }
          )
          fun Mapper(): ResponseFieldMapper<DepositListingPage> = object : ResponseFieldMapper<DepositListingPage> {
            override fun map(responseReader: ResponseReader): DepositListingPage = DepositListingPage.invoke(responseReader)
          }
      }
  }

  /**
   * A top-level item. fragments is always read, while asDepositSection is filled only when the
   * item's runtime type is DepositSection.
   */
  data class Listing1(
    val __typename: String = "DepositPageItems",
    val fragments: Fragments,
    val asDepositSection: AsDepositSection?
  ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              // Fragment fields are written into the same writer instead of a nested object,
              // because fragment spreads sit at the same level as __typename.
              fragments.marshaller().marshal(writer)
              // For items that are not sections, a null fragment is written.
              writer.writeFragment(asDepositSection?.marshaller())
          }
      }
      companion object {
          /**
           * Index 2 carries the DepositSection type condition, so readFragment returns null for
           * any other __typename. invoke and the marshaller only ever use indices 0 and 2.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                  "__typename", null, false, null),
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSection"))))
                  )
          /**
           * Arguments are read in order: __typename, then the fragment spreads, then the section
           * fragment.
           */
          operator fun invoke(reader: ResponseReader): Listing1 = Listing1(
              reader.readString(RESPONSE_FIELDS[0])!!,
              Fragments.invoke(reader),
              reader.readFragment(RESPONSE_FIELDS[2]) { reader ->
                  AsDepositSection.invoke(reader)
              }
          )
          fun Mapper(): ResponseFieldMapper<Listing1> = object : ResponseFieldMapper<Listing1> {
            override fun map(responseReader: ResponseReader): Listing1 = Listing1.invoke(responseReader)
          }
      }

      /**
       * Holds the DepositOption fragment for a top-level item, which is null when the item is of a
       * different type.
       */
      data class Fragments(
        val depositOption: DepositOption?
      ) {
          fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
              override fun marshal(writer: ResponseWriter) {
                  writer.writeFragment(depositOption?.marshaller())
              }
          }

          companion object {
              /**
               * The DepositOption type condition means readFragment runs DepositOption.invoke only
               * for items of that type.
               */
              private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                      "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption"))))
                      )
              operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                  DepositOption.invoke(reader)
              })
              fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
              }
          }
      }
  }

  /**
   * The DepositSection variant of a top-level item. Unlike the page's list, its listings may be
   * null.
   */
  data class AsDepositSection(
        val __typename: String = "DepositSection",
        val displayName: String,
        val iconURL: String?,
        val listings: List<Listing>?
  ) : ListingDepositPageItem {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayName)
                writer.writeString(RESPONSE_FIELDS[2], iconURL)
                // The null-safe forEach handles the nullable listings field.
                writer.writeList(RESPONSE_FIELDS[3], listings) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }
        companion object {
            /**
             * iconURL and listings are declared nullable, and __typename and displayName are not.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null),
                    ResponseField.forString("displayName", "displayName", null, false, null),
                    ResponseField.forString("iconURL", "iconURL", null, true, null),
                    ResponseField.forList("listings", "listings", null, true, null)
                    )

            /**
             * A null or missing displayName throws at the !!, while a null listings stays null
             * because of the ?.map.
             */
            operator fun invoke(reader: ResponseReader): AsDepositSection = AsDepositSection(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])!!,
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readList(RESPONSE_FIELDS[3]) { reader ->
                    reader!!.readObject { reader ->
                        Listing.invoke(reader)
                    }
                }?.map {
                    // When listings is present, every entry in it must be non-null.
                    it!!
                })

            fun Mapper(): ResponseFieldMapper<AsDepositSection> = object : ResponseFieldMapper<AsDepositSection> {
              override fun map(responseReader: ResponseReader): AsDepositSection = AsDepositSection.invoke(responseReader)
            }
        }
  }

  /**
   * An item nested inside a section, carrying __typename and the fragment data that applies to its
   * type.
   */
  data class Listing(
    val __typename: String = "DepositSectionItems",
    val fragments: Fragments
  ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              fragments.marshaller().marshal(writer)
          }
      }

      companion object {
          /**
           * Index 1 is a second __typename entry that invoke and the marshaller never index.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
                  ResponseField.forString("__typename", "__typename", null, false, null)
                  )
          /**
           * Fragments.invoke reads from the same reader, since fragment fields sit at this item's
           * level.
           */
          operator fun invoke(reader: ResponseReader): Listing = Listing(
              reader.readString(RESPONSE_FIELDS[0])!!,
              Fragments.invoke(
                  reader
              )
          )
          fun Mapper(): ResponseFieldMapper<Listing> = object : ResponseFieldMapper<Listing> {
            override fun map(responseReader: ResponseReader): Listing = Listing.invoke(responseReader)
          }
      }

      /**
       * Each field is filled only when the item's type matches its fragment's condition. For
       * example, an item of type DepositSubSection gives depositOption = null and a filled
       * depositSubSection.
       */
      data class Fragments(
        val depositOption: DepositOption?,
        val depositSubSection: DepositSubSection?
      ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(depositOption?.marshaller())
                    // Fragments are written in the same order they are read, and a null fragment
                    // writes nothing useful.
                    writer.writeFragment(depositSubSection?.marshaller())
                }
            }

          companion object {
                /**
                 * Index 0 matches DepositOption and index 1 matches DepositSubSection. invoke
                 * reads them in that order.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                        "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("DepositOption")))),
                        ResponseField.forFragment("__typename", "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("DepositSubSection"))))
                        )
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                      DepositOption.invoke(reader)
            }, reader.readFragment(RESPONSE_FIELDS[1]) { reader ->
                      DepositSubSection.invoke(reader)
            })
                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
                }
            }
      }
  }

  /**
   * Common type for the type-specific variants of a top-level item. In this file only
   * AsDepositSection implements it.
   */
  interface ListingDepositPageItem {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    /**
     * Returned by operationId().
     */
    const val OPERATION_ID: String = "9389816c1d118b87cf0d5c0dc186c7b0e70ba5b0df48e89ce6a2fb06d38dc037"
    /**
     * QueryDocumentMinifier collapses the whitespace in this text, and the dollar signs are
     * escaped so Kotlin does not treat them as string templates. The DepositOption and
     * DepositSubSection fragment definitions are appended so the server can resolve their spreads.
     * Any field added here also needs a matching entry in the relevant RESPONSE_FIELDS and invoke.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DepositListingOptionQuery" +
            "(\$page : DepositListingType" +
            ", \$version: String!" +
            ", \$amount: Float" +
        ") {\n  depositListingPage(section: \$page, apiVersion: \$version, amount: \$amount) " +
            "{\n    __typename\n    isSearchable\n    pageAlertText\n    listings {\n      " +
            "__typename\n      ... on DepositSection {\n        displayName\n        iconURL\n    " +
            "    listings {\n          __typename\n          ...DepositOption\n          " +
            "...DepositSubSection\n        }\n      }\n      ...DepositOption\n    }\n  }\n}" +
            "\nfragment DepositOption on DepositOption " +
            "{\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  " +
            "minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer " +
            "{\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator " +
            "{\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      " +
            "checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta " +
            "{\n    __typename\n    cardToken\n  }\n}" +
            "\nfragment DepositSubSection on DepositSubSection {\n  __typename\n  itemType\n  " +
            "displayName\n  iconURL\n  type\n}")

    /**
     * Returned by name(). It matches the operation name used in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "DepositListingOptionQuery"
    }
  }
}
