/*
 * Defines a GraphQL query that fetches a theme for a merchant, account and customer, checked by a
 * checksum, and maps the reply into Theme and Logo values. The caller builds GetThemeQuery with
 * its arguments, and composeRequestBody sends the minified QUERY_DOCUMENT together with the values
 * exposed by variables(). Each parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper; that calls Data.invoke, then Theme.invoke, then Logo.invoke. Each of the
 * three nested classes keeps its own RESPONSE_FIELDS array, and its invoke and marshaller address
 * fields by index in that array, so reading and writing stay in the same order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.ByteString

/**
 * The five constructor values become the query variables. base64Request defaults to
 * Input.absent(), so it is left out of the request unless the caller supplies it; the other four
 * are always sent.
 */
data class GetThemeQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val base64Request: Input<String> = Input.absent(),
  val checksum: String
) : Query<GetThemeQuery.Data, GetThemeQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant. It is only relevant to request bodies built with
   * autoPersistQueries set to true.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call. The mapper hands the reader for the top-level data object
   * to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data>
      {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Excluded from serialization because it is rebuilt from the constructor properties. Both
   * valueMap and marshaller read those properties when they are called, not when the object is
   * created.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call. For example, when base64Request is absent the map has four
    // keys: merchantKey, accountKey, customerId and checksum.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["merchantKey"] = merchantKey
      this["accountKey"] = accountKey
      this["customerId"] = customerId
      // Optional argument: only sent when it was set
      if (base64Request.defined) {
        this["base64Request"] = base64Request.value
      }
      this["checksum"] = checksum
    }

    // Writes the same keys in the same order as valueMap. If a variable is added or renamed, this
    // writer, valueMap and the declarations in QUERY_DOCUMENT must all change together.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString(fieldName = "merchantKey", value = merchantKey)
      writer.writeString(fieldName = "accountKey", value = accountKey)
      writer.writeString(fieldName = "customerId", value = customerId)
      if (base64Request.defined) {
        writer.writeString(fieldName = "base64Request", value = base64Request.value)
      }

      writer.writeString(fieldName = "checksum", value = checksum)
    }
  }

  /**
   * The root of the response. theme is nullable because its field is declared optional.
   */
  data class Data(
    val theme: Theme?
  ) : Operation.Data {
    /**
     * When theme is null the marshaller passed in is null, so a null object is written under
     * "theme".
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(field = RESPONSE_FIELDS[0], marshaller = theme?.marshaller())
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (theme != other.theme) return false

      return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 when theme is null, so an empty Data hashes to 0.
     */
    override fun hashCode(): Int = theme.hashCode()

    override fun toString(): String = "Data(theme=$theme)"

    companion object {
      /**
       * The single root field. Each argument is a Variable reference resolved by name against the
       * operation's variables, except version, which is the literal V2, the same value as in
       * QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          responseName = "theme", fieldName = "theme", arguments = mapOf<String, Any>("merchantKey"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantKey"), "accountKey"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "accountKey"), "customerId"
          to mapOf<String, Any>("kind" to "Variable", "variableName" to "customerId"),
          "base64Request" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "base64Request"), "checksum" to mapOf<String, Any>("kind" to "Variable", "variableName"
          to "checksum"), "version" to "V2"), optional = true, conditions = null))

      /**
       * readObject yields null when the response has no theme object; otherwise it passes a nested
       * reader to Theme.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val t = reader.readObject<Theme>(RESPONSE_FIELDS[0]) { Theme.invoke(it) }

        return Data(t)
      }
    }
  }

  /**
   * Only __typename is required. Every other field may be null in the response.
   */
  data class Theme(
    val __typename: String,
    val logo: Logo?,
    val headerColor: String?,
    val headerTextColor: String?,
    val brandName: String?,
    val buttonPrimaryColor: String?,
    val buttonPrimaryTextColor: String?
  ) {
    /**
     * Writes the fields in index order 0 to 6, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
          writer.writeObject(field = RESPONSE_FIELDS[1], marshaller = logo?.marshaller())
          writer.writeString(field = RESPONSE_FIELDS[2], value = headerColor)
          writer.writeString(field = RESPONSE_FIELDS[3], value = headerTextColor)
          writer.writeString(field = RESPONSE_FIELDS[4], value = brandName)
          writer.writeString(field = RESPONSE_FIELDS[5], value = buttonPrimaryColor)
          writer.writeString(field = RESPONSE_FIELDS[6], value = buttonPrimaryTextColor)
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Theme) return false

      if (__typename != other.__typename) return false
      if (logo != other.logo) return false
      if (headerColor != other.headerColor) return false
      if (headerTextColor != other.headerTextColor) return false
      if (brandName != other.brandName) return false
      if (buttonPrimaryColor != other.buttonPrimaryColor) return false
      if (buttonPrimaryTextColor != other.buttonPrimaryTextColor) return false

      return true
    }

    /**
     * Uses the standard 31-multiplier fold. Null logo and null strings each contribute 0, so a
     * Theme with only __typename set hashes to __typename.hashCode() times 31 to the sixth power.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + logo.hashCode()
      result = 31 * result + (headerColor?.hashCode() ?: 0)
      result = 31 * result + (headerTextColor?.hashCode() ?: 0)
      result = 31 * result + (brandName?.hashCode() ?: 0)
      result = 31 * result + (buttonPrimaryColor?.hashCode() ?: 0)
      result = 31 * result + (buttonPrimaryTextColor?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Theme(__typename=$__typename, logo=$logo, headerColor=$headerColor, headerTextColor=$headerTextColor, brandName=$brandName, buttonPrimaryColor=$buttonPrimaryColor, buttonPrimaryTextColor=$buttonPrimaryTextColor)"

    companion object {
      /**
       * Index order is the contract shared by invoke and marshaller: 0 is __typename, 1 is logo, 2
       * to 6 are the colour and brand strings. Inserting a field in the middle means shifting
       * every index after it in both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional = false,
          conditions = null), ResponseField.forObject(responseName = "logo", fieldName =
          "logo", arguments = null, optional = true, conditions = null),
          ResponseField.forString(responseName = "headerColor", fieldName = "headerColor",
          arguments = null, optional = true, conditions = null), ResponseField.forString(
          responseName = "headerTextColor", fieldName = "headerTextColor", arguments = null,
          optional = true, conditions = null), ResponseField.forString(responseName =
          "brandName", fieldName = "brandName", arguments = null, optional = true, conditions =
          null), ResponseField.forString(responseName = "buttonPrimaryColor", fieldName =
          "buttonPrimaryColor", arguments = null, optional = true, conditions = null),
          ResponseField.forString(responseName = "buttonPrimaryTextColor", fieldName =
          "buttonPrimaryTextColor", arguments = null, optional = true, conditions = null))

      operator fun invoke(reader: ResponseReader): Theme {
        // __typename is non-optional, so a null read makes !! throw NullPointerException rather
        // than build a partial Theme.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // logo is null when the object is missing. Otherwise Logo.invoke reads it from a nested
        // reader.
        val logo = reader.readObject<Logo>(RESPONSE_FIELDS[1]) { Logo.invoke(it) }

        val headerColor = reader.readString(RESPONSE_FIELDS[2])

        val headerTextColor = reader.readString(RESPONSE_FIELDS[3])

        val brandName = reader.readString(RESPONSE_FIELDS[4])

        val buttonPrimaryColor = reader.readString(RESPONSE_FIELDS[5])

        val buttonPrimaryTextColor = reader.readString(RESPONSE_FIELDS[6])

        return Theme(__typename, logo, headerColor, headerTextColor, brandName, buttonPrimaryColor,
            buttonPrimaryTextColor)
      }
    }
  }

  /**
   * Both fields are required. Logo exists only as the optional logo of a Theme.
   */
  data class Logo(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
          writer.writeString(field = RESPONSE_FIELDS[1], value = src)
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false

      if (__typename != other.__typename) return false
      if (src != other.src) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + src.hashCode()
      return result
    }

    override fun toString(): String = "Logo(__typename=$__typename, src=$src)"

    companion object {
      /**
       * Index 0 is __typename and index 1 is src, both non-optional. invoke and marshaller depend
       * on that order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          responseName = "__typename", fieldName = "__typename", arguments = null, optional = false,
          conditions = null), ResponseField.forString(responseName = "src", fieldName =
          "src", arguments = null, optional = false, conditions = null))

      operator fun invoke(reader: ResponseReader): Logo {
        // Either missing value makes !! throw. A Logo is therefore never built from an object that
        // lacks src.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!

        return Logo(__typename, src)
      }
    }
  }

  /**
   * The default body switches off automatic persisted queries, includes the full query document
   * and uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  /**
   * Same as the default body, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Lets the caller choose whether persisted queries are used and whether the document text is
   * included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(operation = this,
      autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Each overload funnels into the BufferedSource form with explicit adapters. A ByteString is
   * first wrapped in a Buffer.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser receives this operation and builds Data through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source = source, operation = this, scalarTypeAdapters = scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Buffer().write returns the same buffer, now holding the bytes, so it can be passed straight on
   * as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  companion object {
    // Minified once, when the companion is initialised. The \$ escapes stop Kotlin from
    // interpolating the GraphQL variables. base64Request is declared as a nullable String,
    // matching its optional Input, and version: V2 is fixed in the text.
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query getTheme(\$merchantKey: String!, \$accountKey: String!, \$customerId: String!, \$base64Request: String, \$checksum: String!) {\n  theme(merchantKey: \$merchantKey, accountKey: \$accountKey, customerId: \$customerId, base64Request: \$base64Request, checksum: \$checksum, version: V2) {\n    __typename\n    logo {\n      __typename\n      src\n    }\n    headerColor\n    headerTextColor\n    brandName\n    buttonPrimaryColor\n    buttonPrimaryTextColor\n  }\n}")

    // A constant identifier returned by operationId.
    const val OPERATION_ID: String =
        "f1f9858c90b585b565e1df8aba3835bfb39c43245a4695844a1aeefe7214733e"

    // Matches the operation name getTheme written in QUERY_DOCUMENT.
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getTheme"
    }
  }
}
