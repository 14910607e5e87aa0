/*
 * Builds one GraphQL query for the `me` object and converts its JSON reply to and from typed
 * Kotlin objects: six amount-and-symbol pairs under `account`, two lists of expiring amounts, a
 * bonus percentage, and two fields that depend on a flag. AccountQuery holds the single input
 * shouldShowIW, passes it through `variables` when the request body is composed, and gives the
 * Apollo runtime the minified query text, its id and its name. On the way back, the parser calls
 * responseFieldMapper, which builds Data, which reads Me, which reads Account and Bonus, and so on
 * down the tree. Each nested type reads its fields through its own RESPONSE_FIELDS table by index,
 * and each marshaller writes them back in the same order, so a table, its indices and the query
 * text must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.VerificationStatus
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
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.BufferedSource as Source
import okio.ByteString

/**
 * shouldShowIW defaults to Input.absent(), so by default no variable is sent at all and the
 * query's own default of true applies. Only this property takes part in the data class's equals,
 * hashCode and copy.
 */
data class AccountQuery(
  val shouldShowIW: Input<Boolean> = Input.absent()
) : Query<AccountQuery.Data, AccountQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed id from the companion, which the request composer can send in place of the
   * full text when automatic persisting is used.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type here, so the parsed data is passed
   * through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the one `variables` object built below; it reads shouldShowIW each time it is asked,
   * so it always matches this instance's input.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper to turn the top-level reader into Data; it does the same job as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  /**
   * All the other parse overloads end up here, and scalar values are decoded with the given
   * adapters.
   */
  override fun parse(source: Source, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into an okio Buffer, which is itself a BufferedSource, so it can reuse
   * the source-based parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both no-adapter overloads use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: Source): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersist = false and withQueryDocument = true, so the full query text is always
   * included in the body; use the three-argument overload to change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist,
      withQueryDocument, scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Supplies the variables as a map; for example, AccountQuery() gives an empty map and
    // AccountQuery(Input.fromNullable(false)) gives {shouldShowIW=false}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent input leaves the key out entirely, so the server uses the query default (true)
      // rather than receiving null.
      if (shouldShowIW.defined) {
        result["shouldShowIW"] = shouldShowIW.value
      }
      return result
    }

    // Writes the same variables as valueMap into the request JSON, using the same defined check so
    // that the two views never disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      // A defined but null input still reaches writeBoolean with a null value, unlike an absent
      // one, which writes nothing.
      if (shouldShowIW.defined) {
        it.writeBoolean("shouldShowIW", shouldShowIW.value)
      }
    }
  }

  /**
   * The root of the reply; `me` is non-nullable, so a reply without it cannot be built.
   */
  data class Data(
    val me: Me
  ) : Operation.Data {
    /**
     * Writes `me` under the "me" key by delegating to Me's own marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(Data.RESPONSE_FIELDS[0]!!, me.marshaller())
    }

    companion object {
      /**
       * The fourth argument to each factory marks whether the field may be null; `me` is declared
       * as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("me", "me", null, false, null)
      )

      /**
       * readObject returns null when `me` is missing or null, and the !! then throws, so a reply
       * without a user fails while it is being parsed instead of later.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          me = reader.readObject<Me>(Data.RESPONSE_FIELDS[0]!!) { reader ->
            Me(reader)
          }!!
      )

      /**
       * Builds the same mapper as responseFieldMapper so that Data can be read on its own, outside
       * this operation.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * canWithdrawInstantly and verified are nullable because the query fetches them only when
   * shouldShowIW is true; account and bonus are always required.
   */
  data class Me(
    val __typename: String = "User",
    val account: Account,
    val canWithdrawInstantly: Boolean?,
    val verified: VerificationStatus?,
    val bonus: Bonus
  ) {
    /**
     * Writes the fields in the order of RESPONSE_FIELDS, and index i here must match index i in
     * the table and in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(Me.RESPONSE_FIELDS[0]!!, this@Me.__typename)
      it.writeObject(Me.RESPONSE_FIELDS[1]!!, this@Me.account.marshaller())
      // Passes the nullable value through, so a field that was skipped by the directive is written
      // back as null.
      it.writeBoolean(Me.RESPONSE_FIELDS[2]!!, this@Me.canWithdrawInstantly)
      // The enum is written as its raw string form, and null when verified is null.
      it.writeString(Me.RESPONSE_FIELDS[3]!!, this@Me.verified?.rawValue)
      it.writeObject(Me.RESPONSE_FIELDS[4]!!, this@Me.bonus.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("account", "account", null, false, null),
          ResponseField.forBoolean("canWithdrawInstantly", "canWithdrawInstantly", null, true,
              listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))),
          ResponseField.forEnum("verified", "verified", null, true,
              listOf(ResponseField.Condition.booleanCondition("shouldShowIW", false))),
          ResponseField.forObject("bonus", "bonus", null, false, null)
      )

      /**
       * Reads every field by its table index; each non-optional field is forced with !!, so a null
       * or missing __typename, account or bonus throws instead of producing a partial Me.
       */
      operator fun invoke(reader: ResponseReader): Me = Me(
          __typename = reader.readString(Me.RESPONSE_FIELDS[0]!!)!!,
          account = reader.readObject<Account>(Me.RESPONSE_FIELDS[1]!!) { reader ->
            Account(reader)
          }!!,
          canWithdrawInstantly = reader.readBoolean(Me.RESPONSE_FIELDS[2]!!),
          verified = reader.readString(Me.RESPONSE_FIELDS[3]!!)?.let {
            // The raw string is converted with VerificationStatus.safeValueOf; a null string skips
            // the call through ?.let and leaves verified as null.
            VerificationStatus.safeValueOf(it)
          },
          bonus = reader.readObject<Bonus>(Me.RESPONSE_FIELDS[4]!!) { reader ->
            Bonus(reader)
          }!!
      )

      /**
       * A standalone mapper for reading a Me from any reader positioned on such an object.
       */
      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper.invoke { reader ->
        Me(reader)
      }
    }
  }

  /**
   * Six required nested amount objects and two required lists; Kotlin gives each nested field its
   * own class even when the shapes are the same.
   */
  data class Account(
    val __typename: String = "Account",
    val totalBalance: TotalBalance,
    val depositedBalance: DepositedBalance,
    val winningBalance: WinningBalance,
    val cashBonus: CashBonus,
    val blockedCashBonus: BlockedCashBonus,
    val blockedWinnings: BlockedWinnings,
    val cashBonusExpiration: List<CashBonusExpiration>,
    val depositExpirations: List<DepositExpiration>
  ) {
    /**
     * Fields 1 to 6 are written as nested objects through their own marshallers, and fields 7 and
     * 8 as lists with one object per element.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(Account.RESPONSE_FIELDS[0]!!, this@Account.__typename)
      it.writeObject(Account.RESPONSE_FIELDS[1]!!, this@Account.totalBalance.marshaller())
      it.writeObject(Account.RESPONSE_FIELDS[2]!!, this@Account.depositedBalance.marshaller())
      it.writeObject(Account.RESPONSE_FIELDS[3]!!, this@Account.winningBalance.marshaller())
      it.writeObject(Account.RESPONSE_FIELDS[4]!!, this@Account.cashBonus.marshaller())
      it.writeObject(Account.RESPONSE_FIELDS[5]!!, this@Account.blockedCashBonus.marshaller())
      it.writeObject(Account.RESPONSE_FIELDS[6]!!, this@Account.blockedWinnings.marshaller())
      // `value` is the same list that was passed in; the ?.forEach only satisfies the writer's
      // nullable callback signature.
      it.writeList(Account.RESPONSE_FIELDS[7]!!, this@Account.cashBonusExpiration) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeList(Account.RESPONSE_FIELDS[8]!!, this@Account.depositExpirations) { value,
          listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * Nine entries, indexed 0 to 8, in the same order as the account block of the query text;
       * both lists are non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("totalBalance", "totalBalance", null, false, null),
          ResponseField.forObject("depositedBalance", "depositedBalance", null, false, null),
          ResponseField.forObject("winningBalance", "winningBalance", null, false, null),
          ResponseField.forObject("cashBonus", "cashBonus", null, false, null),
          ResponseField.forObject("blockedCashBonus", "blockedCashBonus", null, false, null),
          ResponseField.forObject("blockedWinnings", "blockedWinnings", null, false, null),
          ResponseField.forList("cashBonusExpiration", "cashBonusExpiration", null, false, null),
          ResponseField.forList("depositExpirations", "depositExpirations", null, false, null)
      )

      /**
       * Every nested object and both lists are forced with !!; for lists, the extra .map { it!! }
       * also throws if any single element is null, so [obj, null] fails the whole Account.
       */
      operator fun invoke(reader: ResponseReader): Account = Account(
          __typename = reader.readString(Account.RESPONSE_FIELDS[0]!!)!!,
          totalBalance = reader.readObject<TotalBalance>(Account.RESPONSE_FIELDS[1]!!) { reader ->
            TotalBalance(reader)
          }!!,
          depositedBalance = reader.readObject<DepositedBalance>(Account.RESPONSE_FIELDS[2]!!) {
              reader ->
            DepositedBalance(reader)
          }!!,
          winningBalance = reader.readObject<WinningBalance>(Account.RESPONSE_FIELDS[3]!!) {
              reader ->
            WinningBalance(reader)
          }!!,
          cashBonus = reader.readObject<CashBonus>(Account.RESPONSE_FIELDS[4]!!) { reader ->
            CashBonus(reader)
          }!!,
          blockedCashBonus = reader.readObject<BlockedCashBonus>(Account.RESPONSE_FIELDS[5]!!) {
              reader ->
            BlockedCashBonus(reader)
          }!!,
          blockedWinnings = reader.readObject<BlockedWinnings>(Account.RESPONSE_FIELDS[6]!!) {
              reader ->
            BlockedWinnings(reader)
          }!!,
          cashBonusExpiration = reader.readList<CashBonusExpiration>(Account.RESPONSE_FIELDS[7]!!)
          { listItemReader ->
            listItemReader.readObject<CashBonusExpiration> { reader ->
              CashBonusExpiration(reader)
            }
          }!!.map { it!! },
          depositExpirations = reader.readList<DepositExpiration>(Account.RESPONSE_FIELDS[8]!!) {
              // Same pattern as the cash bonus list: readList yields List<DepositExpiration?>,
              // which is then narrowed to a list without nulls.
              listItemReader ->
            listItemReader.readObject<DepositExpiration> { reader ->
              DepositExpiration(reader)
            }
          }!!.map { it!! }
      )

      fun Mapper(): ResponseFieldMapper<Account> = ResponseFieldMapper.invoke { reader ->
        Account(reader)
      }
    }
  }

  /**
   * One of six amount-and-symbol types that share one shape; each stays a separate class and must
   * be edited on its own.
   */
  data class TotalBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    /**
     * Writes __typename, then amount as a double, then symbol, matching indices 0, 1 and 2 of the
     * table below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(TotalBalance.RESPONSE_FIELDS[0]!!, this@TotalBalance.__typename)
      it.writeDouble(TotalBalance.RESPONSE_FIELDS[1]!!, this@TotalBalance.amount)
      it.writeString(TotalBalance.RESPONSE_FIELDS[2]!!, this@TotalBalance.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TotalBalance = TotalBalance(
          __typename = reader.readString(TotalBalance.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(TotalBalance.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(TotalBalance.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<TotalBalance> = ResponseFieldMapper.invoke { reader ->
        TotalBalance(reader)
      }
    }
  }

  /**
   * Same shape and parsing rules as TotalBalance, but read from the depositedBalance key.
   */
  data class DepositedBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(DepositedBalance.RESPONSE_FIELDS[0]!!, this@DepositedBalance.__typename)
      it.writeDouble(DepositedBalance.RESPONSE_FIELDS[1]!!, this@DepositedBalance.amount)
      it.writeString(DepositedBalance.RESPONSE_FIELDS[2]!!, this@DepositedBalance.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      /**
       * A missing amount or symbol throws here, just as it does for TotalBalance.
       */
      operator fun invoke(reader: ResponseReader): DepositedBalance = DepositedBalance(
          __typename = reader.readString(DepositedBalance.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(DepositedBalance.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(DepositedBalance.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<DepositedBalance> = ResponseFieldMapper.invoke { reader ->
        DepositedBalance(reader)
      }
    }
  }

  /**
   * Same shape as the other amount-and-symbol types, read from winningBalance.
   */
  data class WinningBalance(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(WinningBalance.RESPONSE_FIELDS[0]!!, this@WinningBalance.__typename)
      it.writeDouble(WinningBalance.RESPONSE_FIELDS[1]!!, this@WinningBalance.amount)
      it.writeString(WinningBalance.RESPONSE_FIELDS[2]!!, this@WinningBalance.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningBalance = WinningBalance(
          __typename = reader.readString(WinningBalance.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(WinningBalance.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(WinningBalance.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<WinningBalance> = ResponseFieldMapper.invoke { reader ->
        WinningBalance(reader)
      }
    }
  }

  /**
   * Same shape, read from cashBonus; this is the current amount, not the entries in the expiration
   * lists.
   */
  data class CashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(CashBonus.RESPONSE_FIELDS[0]!!, this@CashBonus.__typename)
      it.writeDouble(CashBonus.RESPONSE_FIELDS[1]!!, this@CashBonus.amount)
      it.writeString(CashBonus.RESPONSE_FIELDS[2]!!, this@CashBonus.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CashBonus = CashBonus(
          __typename = reader.readString(CashBonus.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(CashBonus.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(CashBonus.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<CashBonus> = ResponseFieldMapper.invoke { reader ->
        CashBonus(reader)
      }
    }
  }

  /**
   * Same shape, read from blockedCashBonus.
   */
  data class BlockedCashBonus(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(BlockedCashBonus.RESPONSE_FIELDS[0]!!, this@BlockedCashBonus.__typename)
      it.writeDouble(BlockedCashBonus.RESPONSE_FIELDS[1]!!, this@BlockedCashBonus.amount)
      it.writeString(BlockedCashBonus.RESPONSE_FIELDS[2]!!, this@BlockedCashBonus.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedCashBonus = BlockedCashBonus(
          __typename = reader.readString(BlockedCashBonus.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(BlockedCashBonus.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(BlockedCashBonus.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<BlockedCashBonus> = ResponseFieldMapper.invoke { reader ->
        BlockedCashBonus(reader)
      }
    }
  }

  /**
   * Same shape, read from blockedWinnings; it is the last of the six nested objects in Account's
   * table.
   */
  data class BlockedWinnings(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(BlockedWinnings.RESPONSE_FIELDS[0]!!, this@BlockedWinnings.__typename)
      it.writeDouble(BlockedWinnings.RESPONSE_FIELDS[1]!!, this@BlockedWinnings.amount)
      it.writeString(BlockedWinnings.RESPONSE_FIELDS[2]!!, this@BlockedWinnings.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlockedWinnings = BlockedWinnings(
          __typename = reader.readString(BlockedWinnings.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(BlockedWinnings.RESPONSE_FIELDS[1]!!)!!.toDouble(),
          symbol = reader.readString(BlockedWinnings.RESPONSE_FIELDS[2]!!)!!
      )

      fun Mapper(): ResponseFieldMapper<BlockedWinnings> = ResponseFieldMapper.invoke { reader ->
        BlockedWinnings(reader)
      }
    }
  }

  /**
   * One element of Account.cashBonusExpiration; it holds only a nested Amount with no symbol.
   */
  data class CashBonusExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(CashBonusExpiration.RESPONSE_FIELDS[0]!!, this@CashBonusExpiration.__typename)
      it.writeObject(CashBonusExpiration.RESPONSE_FIELDS[1]!!, this@CashBonusExpiration.amount.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * The nested amount object is required, so an element whose amount is null fails the whole
       * list.
       */
      operator fun invoke(reader: ResponseReader): CashBonusExpiration = CashBonusExpiration(
          __typename = reader.readString(CashBonusExpiration.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readObject<Amount>(CashBonusExpiration.RESPONSE_FIELDS[1]!!) { reader ->
            Amount(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<CashBonusExpiration> = ResponseFieldMapper.invoke { reader ->
        CashBonusExpiration(reader)
      }
    }
  }

  /**
   * Amount with no symbol, used only inside CashBonusExpiration.
   */
  data class Amount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(Amount.RESPONSE_FIELDS[0]!!, this@Amount.__typename)
      it.writeDouble(Amount.RESPONSE_FIELDS[1]!!, this@Amount.amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * A number with no symbol; a null or missing value throws through the !!.
       */
      operator fun invoke(reader: ResponseReader): Amount = Amount(
          __typename = reader.readString(Amount.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(Amount.RESPONSE_FIELDS[1]!!)!!.toDouble()
      )

      fun Mapper(): ResponseFieldMapper<Amount> = ResponseFieldMapper.invoke { reader ->
        Amount(reader)
      }
    }
  }

  /**
   * One element of Account.depositExpirations; it is built the same way as CashBonusExpiration but
   * holds Amount1.
   */
  data class DepositExpiration(
    val __typename: String = "BalanceExpiration",
    val amount: Amount1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(DepositExpiration.RESPONSE_FIELDS[0]!!, this@DepositExpiration.__typename)
      it.writeObject(DepositExpiration.RESPONSE_FIELDS[1]!!, this@DepositExpiration.amount.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("amount", "amount", null, false, null)
      )

      /**
       * Reads its required amount through Amount1, so a null amount throws just as it does in
       * CashBonusExpiration.
       */
      operator fun invoke(reader: ResponseReader): DepositExpiration = DepositExpiration(
          __typename = reader.readString(DepositExpiration.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readObject<Amount1>(DepositExpiration.RESPONSE_FIELDS[1]!!) { reader ->
            Amount1(reader)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<DepositExpiration> = ResponseFieldMapper.invoke { reader ->
        DepositExpiration(reader)
      }
    }
  }

  /**
   * Has the same shape as Amount but is a separate type, so deposit and cash bonus expirations
   * cannot be mixed up by type.
   */
  data class Amount1(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(Amount1.RESPONSE_FIELDS[0]!!, this@Amount1.__typename)
      it.writeDouble(Amount1.RESPONSE_FIELDS[1]!!, this@Amount1.amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Amount1 = Amount1(
          __typename = reader.readString(Amount1.RESPONSE_FIELDS[0]!!)!!,
          amount = reader.readDouble(Amount1.RESPONSE_FIELDS[1]!!)!!.toDouble()
      )

      fun Mapper(): ResponseFieldMapper<Amount1> = ResponseFieldMapper.invoke { reader ->
        Amount1(reader)
      }
    }
  }

  /**
   * Read from me.bonus; it holds only the maximum percentage as a double.
   */
  data class Bonus(
    val __typename: String = "Bonus",
    val maxBonusPercentage: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(Bonus.RESPONSE_FIELDS[0]!!, this@Bonus.__typename)
      it.writeDouble(Bonus.RESPONSE_FIELDS[1]!!, this@Bonus.maxBonusPercentage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("maxBonusPercentage", "maxBonusPercentage", null, false, null)
      )

      /**
       * A missing maxBonusPercentage throws through the !!, and since Bonus is required in Me, the
       * whole reply then fails to parse.
       */
      operator fun invoke(reader: ResponseReader): Bonus = Bonus(
          __typename = reader.readString(Bonus.RESPONSE_FIELDS[0]!!)!!,
          maxBonusPercentage = reader.readDouble(Bonus.RESPONSE_FIELDS[1]!!)!!.toDouble()
      )

      fun Mapper(): ResponseFieldMapper<Bonus> = ResponseFieldMapper.invoke { reader ->
        Bonus(reader)
      }
    }
  }

  /**
   * Constants shared by every AccountQuery instance, whatever its input.
   */
  companion object {
    /**
     * Returned as is by operationId(); keep it in step with QUERY_DOCUMENT whenever the query text
     * changes.
     */
    const val OPERATION_ID: String =
        "a746223e9d72e03fbc0260b06e017b85003f2c820adecd12ae6462a2333b7d54"

    /**
     * The query text, with whitespace collapsed by QueryDocumentMinifier once, when the companion
     * is first loaded. The variable default of true means that an absent shouldShowIW still
     * fetches canWithdrawInstantly and verified, while an explicit false makes the server leave
     * both out.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query Account(\$shouldShowIW: Boolean = true) {\n" +
        "  me {\n" +
        "    __typename\n" +
        "    account {\n" +
        "      __typename\n" +
        "      totalBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      depositedBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      winningBalance {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      cashBonus {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      blockedCashBonus {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      blockedWinnings {\n" +
        "        __typename\n" +
        "        amount\n" +
        "        symbol\n" +
        "      }\n" +
        "      cashBonusExpiration {\n" +
        "        __typename\n" +
        "        amount {\n" +
        "          __typename\n" +
        "          amount\n" +
        "        }\n" +
        "      }\n" +
        "      depositExpirations {\n" +
        "        __typename\n" +
        "        amount {\n" +
        "          __typename\n" +
        "          amount\n" +
        "        }\n" +
        "      }\n" +
        "    }\n" +
        "    canWithdrawInstantly @include(if:\$shouldShowIW)\n" +
        "    verified @include(if:\$shouldShowIW)\n" +
        "    bonus {\n" +
        "      __typename\n" +
        "      maxBonusPercentage\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * The name "Account" matches the name declared after `query` in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Account"
    }
  }
}
