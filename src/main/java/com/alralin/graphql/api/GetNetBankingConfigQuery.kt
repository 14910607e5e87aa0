/*
 * Defines a GraphQL query that sends five string variables to the netBankingConfig field and turns
 * the JSON reply into nested immutable objects. The query class hands the Apollo runtime its id,
 * minified document and name, builds request bodies through OperationRequestBodyComposer, and
 * parses replies through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Data holds one NetBankingConfig, which holds an optional list of NetBankingPaymentPage.
 * Each of these three classes reads and writes its fields through a private RESPONSE_FIELDS array,
 * so the index order in that array must match the order used in its reader and its marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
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
 * Being a data class, equals, hashCode and copy use only the five constructor values, so two
 * queries with the same inputs compare equal; the variables property below is declared in the body
 * and is therefore left out of them.
 */
data class GetNetBankingConfigQuery(val customerId: String, val checksum: String, val accountKey: String, val merchantKey: String, val base64Request: String) : Query<GetNetBankingConfigQuery.Data, GetNetBankingConfigQuery.Data, Operation.Variables> {

    /**
     * Returns the fixed constant from the companion; the runtime can send it with or in place of
     * the document, depending on the flags given to composeRequestBody.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes both flags through unchanged, so the caller decides whether the body carries the
   * persisted id, the full document or both.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * Uses autoPersist false and withQueryDocument true, so the full query text always goes into the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Same defaults as above plus ScalarTypeAdapters.DEFAULT; no custom scalar adapter is needed
   * because every variable is a plain String.
   */
  override fun composeRequestBody(): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

    /**
     * Returns the one instance built when the query was constructed, so every call gives the same
     * object.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * A new mapper object is made on each call; its map method just forwards to the Data
     * companion's invoke, which starts the nested read.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }

    /**
     * The raw data type and the wrapped type are the same here, so the data passes through as it
     * is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Every other parse overload ends here; the parser reads the JSON and uses responseFieldMapper
     * to build Data.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
        = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can be read through the BufferedSource overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
        = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {

      // Keys must match the variable names declared in QUERY_DOCUMENT; the values are the non-null
      // constructor strings, matching the String! types there.
      override fun valueMap(): Map<String, Any> = mapOf(
          "customerId" to customerId,
          "checksum" to checksum,
          "accountKey" to accountKey,
          "merchantKey" to merchantKey,
          "base64Request" to base64Request
      )

      // Writes the same five values as valueMap, each as a string under its variable name, when
      // the runtime serializes the request variables.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer -> writer.writeString("customerId", customerId)
        writer.writeString("checksum", checksum)
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("base64Request", base64Request) }
    }

    /**
     * Root of the reply; it holds the single non-null netBankingConfig object.
     */
    class Data(

        val netBankingConfig: NetBankingConfig) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the nested object under field index 0 and delegates its contents to
            // NetBankingConfig's own marshaller.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS.get(0), netBankingConfig.marshaller()) }
        }

      /**
       * Equality rests only on netBankingConfig, which in turn compares all of its fields and its
       * list of pages.
       */
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Data) return false

          if (netBankingConfig != other.netBankingConfig) return false

          return true
      }

      /**
       * Agrees with equals, since both use only netBankingConfig.
       */
      override fun hashCode(): Int = netBankingConfig.hashCode()

      override fun toString(): String = "Data(netBankingConfig=$netBankingConfig)"

        companion object {
            /**
             * The arguments map links each field argument to a query variable by name, while
             * version is sent as the literal V2, as in the document. The false flag marks the
             * field as non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("netBankingConfig", "netBankingConfig", mapOf(
        "customerId" to mapOf("kind" to "Variable", "variableName" to "customerId"), 
        "checksum" to mapOf("kind" to "Variable", "variableName" to "checksum"), 
        "base64Request" to mapOf("kind" to "Variable", "variableName" to "base64Request"), 
        "accountKey" to mapOf("kind" to "Variable", "variableName" to "accountKey"), 
        "merchantKey" to mapOf("kind" to "Variable", "variableName" to "merchantKey"), 
        "version" to "V2"),

                                                                                       false,

                                                                                       null))

            /**
             * Reads the nested object through NetBankingConfig's invoke; the !! throws a
             * NullPointerException if the reply holds null for netBankingConfig.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    val netBankingConfig = readObject<NetBankingConfig>(RESPONSE_FIELDS[0]) { reader ->
                        NetBankingConfig(reader)
                    }!!

                    Data(
                        netBankingConfig = netBankingConfig)
                }
            }
        }
    }

    /**
     * Settings object with four required scalars and an optional list of per-page entries, read
     * from and written to the reply in RESPONSE_FIELDS order.
     */
    class NetBankingConfig(

        val __typename: String,

        val loginAssist: Boolean,

        val autoReadOTP: Boolean,

        val autoSubmitOTP: Boolean,

        val otpSubmitTimeInSeconds: Int,

        val netBankingPaymentPages: List<NetBankingPaymentPage>?) {

        /**
         * Writes the fields in the same index order as RESPONSE_FIELDS, using each field's
         * descriptor so the output keys match the reply names.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.run {
            writeString(RESPONSE_FIELDS.get(0), __typename)
            writeBoolean(RESPONSE_FIELDS.get(1), loginAssist)
            writeBoolean(RESPONSE_FIELDS.get(2), autoReadOTP)
            writeBoolean(RESPONSE_FIELDS.get(3), autoSubmitOTP)
            writeInt(RESPONSE_FIELDS.get(4), otpSubmitTimeInSeconds)
            // The item lambda uses value?.forEach, so when the list is null it writes no items;
            // otherwise each page writes itself through its own marshaller.
            writeList(RESPONSE_FIELDS.get(5), netBankingPaymentPages) { value, listItemWriter -> value?.forEach{ listItemWriter.writeObject(it.marshaller()) } }
        }
      }
    }

      /**
       * Compares every field in declaration order; the page lists are compared with List equality,
       * which relies on NetBankingPaymentPage.equals.
       */
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is NetBankingConfig) return false

          if (__typename != other.__typename) return false
          if (loginAssist != other.loginAssist) return false
          if (autoReadOTP != other.autoReadOTP) return false
          if (autoSubmitOTP != other.autoSubmitOTP) return false
          if (otpSubmitTimeInSeconds != other.otpSubmitTimeInSeconds) return false
          if (netBankingPaymentPages != other.netBankingPaymentPages) return false

          return true
      }

      /**
       * Folds the fields with multiplier 31, booleans counting as 1 or 0 and a null list as 0.
       * Example: with a __typename hash of 1, loginAssist true, the other booleans false, 30
       * seconds and no list, the steps give 32, 992, 30752, 953342 and finally 29553602. Int
       * overflow wraps without error.
       */
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (if (loginAssist) 1 else 0)
          result = 31 * result + (if (autoReadOTP) 1 else 0)
          result = 31 * result + (if (autoSubmitOTP) 1 else 0)
          result = 31 * result + otpSubmitTimeInSeconds
          result = 31 * result + (netBankingPaymentPages?.hashCode() ?: 0)
          return result
      }

      override fun toString(): String = "NetBankingConfig(__typename=$__typename, loginAssist=$loginAssist, autoReadOTP=$autoReadOTP, autoSubmitOTP=$autoSubmitOTP, otpSubmitTimeInSeconds=$otpSubmitTimeInSeconds, netBankingPaymentPages=$netBankingPaymentPages)"

        companion object {
            /**
             * The first five fields are marked non-optional and the list optional; these flags
             * match the !! uses and the nullable list type in invoke.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                                                                 ResponseField.forBoolean("loginAssist", "loginAssist", null, false, null),
                                                                 ResponseField.forBoolean("autoReadOTP", "autoReadOTP", null, false, null),
                                                                 ResponseField.forBoolean("autoSubmitOTP", "autoSubmitOTP", null, false, null),
                                                                 ResponseField.forInt("otpSubmitTimeInSeconds", "otpSubmitTimeInSeconds", null, false, null),
                                                                 ResponseField.forList("netBankingPaymentPages", "netBankingPaymentPages", null, true, null))

            operator fun invoke(reader: ResponseReader): NetBankingConfig {
                return reader.run {
                    // Each !! throws a NullPointerException if the reply lacks the field or holds
                    // null for it, so one bad required value fails the whole parse.
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val loginAssist = readBoolean(RESPONSE_FIELDS[1])!!
                    val autoReadOTP = readBoolean(RESPONSE_FIELDS[2])!!
                    val autoSubmitOTP = readBoolean(RESPONSE_FIELDS[3])!!
                    val otpSubmitTimeInSeconds = readInt(RESPONSE_FIELDS[4])!!
                    // Each list item is read as a nested object. The ?.map keeps a null list as
                    // null, but the it!! inside throws if any single item is null.
                    val netBankingPaymentPages = readList<NetBankingPaymentPage>(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject<NetBankingPaymentPage> { reader ->
                            NetBankingPaymentPage(reader)
                        }
                    }?.map { it!! }

                    NetBankingConfig(
                        __typename = __typename,
                        loginAssist = loginAssist,
                        autoReadOTP = autoReadOTP,
                        autoSubmitOTP = autoSubmitOTP,
                        otpSubmitTimeInSeconds = otpSubmitTimeInSeconds,
                        netBankingPaymentPages = netBankingPaymentPages)
                }
            }
        }
    }

    /**
     * One page entry: __typename and the two booleans are required, all other strings and both
     * ints may be null.
     */
    class NetBankingPaymentPage(

        val __typename: String,

        val bankName: String?,

        val otpUrlRegex: String?,

        val otpInputField: String?,

        val otpSubmitButton: String?,

        val otpResendLink: String?,

        val otpSenderRegex: String?,

        val messageBodyRegex: String?,

        val otpRegex: String?,

        val showResendButton: Boolean,

        val timer: Int?,

        val disableURLScan: Boolean,

        val resendLimit: Int?,

        val loginButton: String?,

        val customerIdInputField: String?,

        val passwordInputField: String?,

        val loginPageUrlRegex: String?,

        val checkpointPageUrlRegex: String?) {

        /**
         * Writes all 18 fields by index; nullable values are passed to the writer as they are,
         * null included.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.run {
            writeString(RESPONSE_FIELDS.get(0), __typename)
            writeString(RESPONSE_FIELDS.get(1), bankName)
            writeString(RESPONSE_FIELDS.get(2), otpUrlRegex)
            writeString(RESPONSE_FIELDS.get(3), otpInputField)
            writeString(RESPONSE_FIELDS.get(4), otpSubmitButton)
            writeString(RESPONSE_FIELDS.get(5), otpResendLink)
            writeString(RESPONSE_FIELDS.get(6), otpSenderRegex)
            writeString(RESPONSE_FIELDS.get(7), messageBodyRegex)
            writeString(RESPONSE_FIELDS.get(8), otpRegex)
            writeBoolean(RESPONSE_FIELDS.get(9), showResendButton)
            writeInt(RESPONSE_FIELDS.get(10), timer)
            writeBoolean(RESPONSE_FIELDS.get(11), disableURLScan)
            writeInt(RESPONSE_FIELDS.get(12), resendLimit)
            writeString(RESPONSE_FIELDS.get(13), loginButton)
            writeString(RESPONSE_FIELDS.get(14), customerIdInputField)
            writeString(RESPONSE_FIELDS.get(15), passwordInputField)
            writeString(RESPONSE_FIELDS.get(16), loginPageUrlRegex)
            writeString(RESPONSE_FIELDS.get(17), checkpointPageUrlRegex)
        }
      }
    }

      /**
       * Compares all 18 fields one by one and returns false at the first difference.
       */
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is NetBankingPaymentPage) return false

          if (__typename != other.__typename) return false
          if (bankName != other.bankName) return false
          if (otpUrlRegex != other.otpUrlRegex) return false
          if (otpInputField != other.otpInputField) return false
          if (otpSubmitButton != other.otpSubmitButton) return false
          if (otpResendLink != other.otpResendLink) return false
          if (otpSenderRegex != other.otpSenderRegex) return false
          if (messageBodyRegex != other.messageBodyRegex) return false
          if (otpRegex != other.otpRegex) return false
          if (showResendButton != other.showResendButton) return false
          if (timer != other.timer) return false
          if (disableURLScan != other.disableURLScan) return false
          if (resendLimit != other.resendLimit) return false
          if (loginButton != other.loginButton) return false
          if (customerIdInputField != other.customerIdInputField) return false
          if (passwordInputField != other.passwordInputField) return false
          if (loginPageUrlRegex != other.loginPageUrlRegex) return false
          if (checkpointPageUrlRegex != other.checkpointPageUrlRegex) return false

          return true
      }

      /**
       * Same 31-multiplier scheme as NetBankingConfig. A null field counts as 0 and a boolean as 1
       * or 0, so entries that differ only in those fields can share a hash, which equals still
       * tells apart.
       */
      override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (bankName?.hashCode() ?: 0)
          result = 31 * result + (otpUrlRegex?.hashCode() ?: 0)
          result = 31 * result + (otpInputField?.hashCode() ?: 0)
          result = 31 * result + (otpSubmitButton?.hashCode() ?: 0)
          result = 31 * result + (otpResendLink?.hashCode() ?: 0)
          result = 31 * result + (otpSenderRegex?.hashCode() ?: 0)
          result = 31 * result + (messageBodyRegex?.hashCode() ?: 0)
          result = 31 * result + (otpRegex?.hashCode() ?: 0)
          result = 31 * result + (if (showResendButton) 1 else 0)
          result = 31 * result + (timer?.hashCode() ?: 0)
          result = 31 * result + (if (disableURLScan) 1 else 0)
          result = 31 * result + (resendLimit?.hashCode() ?: 0)
          result = 31 * result + (loginButton?.hashCode() ?: 0)
          result = 31 * result + (customerIdInputField?.hashCode() ?: 0)
          result = 31 * result + (passwordInputField?.hashCode() ?: 0)
          result = 31 * result + (loginPageUrlRegex?.hashCode() ?: 0)
          result = 31 * result + (checkpointPageUrlRegex?.hashCode() ?: 0)
          return result
      }

      override fun toString(): String = "NetBankingPaymentPage(__typename=$__typename, bankName=$bankName, otpUrlRegex=$otpUrlRegex, otpInputField=$otpInputField, otpSubmitButton=$otpSubmitButton, otpResendLink=$otpResendLink, otpSenderRegex=$otpSenderRegex, messageBodyRegex=$messageBodyRegex, otpRegex=$otpRegex, showResendButton=$showResendButton, timer=$timer, disableURLScan=$disableURLScan, resendLimit=$resendLimit, loginButton=$loginButton, customerIdInputField=$customerIdInputField, passwordInputField=$passwordInputField, loginPageUrlRegex=$loginPageUrlRegex, checkpointPageUrlRegex=$checkpointPageUrlRegex)"

        companion object {
            /**
             * Only indices 0, 9 and 11 are non-optional; invoke applies !! to exactly those three.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null),
                                                                 ResponseField.forString("bankName", "bankName", null, true, null),
                                                                 ResponseField.forString("otpUrlRegex", "otpUrlRegex", null, true, null),
                                                                 ResponseField.forString("otpInputField", "otpInputField", null, true, null),
                                                                 ResponseField.forString("otpSubmitButton", "otpSubmitButton", null, true, null),
                                                                 ResponseField.forString("otpResendLink", "otpResendLink", null, true, null),
                                                                 ResponseField.forString("otpSenderRegex", "otpSenderRegex", null, true, null),
                                                                 ResponseField.forString("messageBodyRegex", "messageBodyRegex", null, true, null),
                                                                 ResponseField.forString("otpRegex", "otpRegex", null, true, null),
                                                                 ResponseField.forBoolean("showResendButton", "showResendButton", null, false, null),
                                                                 ResponseField.forInt("timer", "timer", null, true, null),
                                                                 ResponseField.forBoolean("disableURLScan", "disableURLScan", null, false, null),
                                                                 ResponseField.forInt("resendLimit", "resendLimit", null, true, null),
                                                                 ResponseField.forString("loginButton", "loginButton", null, true, null),
                                                                 ResponseField.forString("customerIdInputField", "customerIdInputField", null, true, null),
                                                                 ResponseField.forString("passwordInputField", "passwordInputField", null, true, null),
                                                                 ResponseField.forString("loginPageUrlRegex", "loginPageUrlRegex", null, true, null),
                                                                 ResponseField.forString("checkpointPageUrlRegex", "checkpointPageUrlRegex", null, true, null))

            /**
             * Reads the fields in index order; only __typename, showResendButton and
             * disableURLScan are forced non-null, and the rest keep whatever null the reply gives.
             */
            operator fun invoke(reader: ResponseReader): NetBankingPaymentPage {
                return reader.run {
                    val __typename = readString(RESPONSE_FIELDS[0])!!
                    val bankName = readString(RESPONSE_FIELDS[1])
                    val otpUrlRegex = readString(RESPONSE_FIELDS[2])
                    val otpInputField = readString(RESPONSE_FIELDS[3])
                    val otpSubmitButton = readString(RESPONSE_FIELDS[4])
                    val otpResendLink = readString(RESPONSE_FIELDS[5])
                    val otpSenderRegex = readString(RESPONSE_FIELDS[6])
                    val messageBodyRegex = readString(RESPONSE_FIELDS[7])
                    val otpRegex = readString(RESPONSE_FIELDS[8])
                    val showResendButton = readBoolean(RESPONSE_FIELDS[9])!!
                    // timer and resendLimit stay nullable Ints, so a missing value stays null and
                    // is never replaced by zero.
                    val timer = readInt(RESPONSE_FIELDS[10])
                    val disableURLScan = readBoolean(RESPONSE_FIELDS[11])!!
                    val resendLimit = readInt(RESPONSE_FIELDS[12])
                    val loginButton = readString(RESPONSE_FIELDS[13])
                    val customerIdInputField = readString(RESPONSE_FIELDS[14])
                    val passwordInputField = readString(RESPONSE_FIELDS[15])
                    val loginPageUrlRegex = readString(RESPONSE_FIELDS[16])
                    val checkpointPageUrlRegex = readString(RESPONSE_FIELDS[17])

                    NetBankingPaymentPage(
                        __typename = __typename,
                        bankName = bankName,
                        otpUrlRegex = otpUrlRegex,
                        otpInputField = otpInputField,
                        otpSubmitButton = otpSubmitButton,
                        otpResendLink = otpResendLink,
                        otpSenderRegex = otpSenderRegex,
                        messageBodyRegex = messageBodyRegex,
                        otpRegex = otpRegex,
                        showResendButton = showResendButton,
                        timer = timer,
                        disableURLScan = disableURLScan,
                        resendLimit = resendLimit,
                        loginButton = loginButton,
                        customerIdInputField = customerIdInputField,
                        passwordInputField = passwordInputField,
                        loginPageUrlRegex = loginPageUrlRegex,
                        checkpointPageUrlRegex = checkpointPageUrlRegex)
                }
            }
        }
    }

    companion object {
        /**
         * Constant returned by operationId and kept next to the document text it is paired with.
         */
        const val OPERATION_ID = "83168be6fe0fd9be383ce1ffb6babbbfec4559ba5151d35790e73f7a6f0036ed"

        /**
         * Each ${"$"} puts a literal dollar sign before a variable name, since a bare dollar sign
         * in a Kotlin string starts a template. The text is minified once, when the companion is
         * first used, and its selected fields must stay in step with the RESPONSE_FIELDS arrays
         * above.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getNetBankingConfig(${"$"}customerId: String!, ${"$"}checksum: String!, ${"$"}accountKey: String!, ${"$"}merchantKey: String!, ${"$"}base64Request: String!) {\n" + "  netBankingConfig(customerId: ${"$"}customerId, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, accountKey: ${"$"}accountKey, merchantKey: ${"$"}merchantKey, version: V2) {\n" + "    __typename\n" + "    loginAssist\n" + "    autoReadOTP\n" + "    autoSubmitOTP\n" + "    otpSubmitTimeInSeconds\n" + "    netBankingPaymentPages {\n" + "      __typename\n" + "      bankName\n" + "      otpUrlRegex\n" + "      otpInputField\n" + "      otpSubmitButton\n" + "      otpResendLink\n" + "      otpSenderRegex\n" + "      messageBodyRegex\n" + "      otpRegex\n" + "      showResendButton\n" + "      timer\n" + "      disableURLScan\n" + "      resendLimit\n" + "      loginButton\n" + "      customerIdInputField\n" + "      passwordInputField\n" + "      loginPageUrlRegex\n" + "      checkpointPageUrlRegex\n" + "    }\n" + "  }\n" + "}")

        /**
         * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name() = "getNetBankingConfig"
        }
    }
}
