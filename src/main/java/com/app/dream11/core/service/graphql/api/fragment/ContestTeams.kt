/*
 * Maps the ContestTeams GraphQL fragment (a user team with its user, an optional rank and an
 * optional winning amount) between Apollo response readers and writers and Kotlin data classes.
 * Each class keeps a private RESPONSE_FIELDS array. Its companion invoke reads fields by index
 * from a ResponseReader, and its marshaller writes the same indexes back to a ResponseWriter. The
 * parent reads and writes the nested User and WinningAmount through their own invoke and
 * marshaller. FRAGMENT_DEFINITION holds the fragment text whose selections match the field arrays.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Each property is written under the field at the same index that invoke reads it from, so
   * reordering RESPONSE_FIELDS means updating both methods together.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeObject(RESPONSE_FIELDS[3], user.marshaller())
        writer.writeInt(RESPONSE_FIELDS[4], rank)
        // A null winningAmount passes a null marshaller, which fits the field being declared
        // optional in RESPONSE_FIELDS.
        writer.writeObject(RESPONSE_FIELDS[5], winningAmount?.marshaller())
      }
    }
  }

  data class User(
    val __typename: String = "UserInternal",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Non-null fields are forced with !!, so a response missing __typename or id throws a
       * NullPointerException instead of building a User.
       */
      operator fun invoke(reader: ResponseReader): User {
        return User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        )
      }

      fun Mapper(): ResponseFieldMapper<User> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeDouble(RESPONSE_FIELDS[1], amount)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningAmount {
        return WinningAmount(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        )
      }

      fun Mapper(): ResponseFieldMapper<WinningAmount> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * The fourth argument marks a field as optional. Only rank and winningAmount are true,
     * matching the two nullable properties and the two reads without !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    /**
     * The __typename default is never used here because the read value is always passed. A missing
     * required field such as user throws, while a null rank or winningAmount stays null.
     */
    operator fun invoke(reader: ResponseReader): ContestTeams {
      return ContestTeams(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        user = reader.readObject<User>(RESPONSE_FIELDS[3]) { reader ->
          User(reader)
        }!!,
        rank = reader.readInt(RESPONSE_FIELDS[4]),
        winningAmount = reader.readObject<WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
          WinningAmount(reader)
        }
      )
    }

    fun Mapper(): ResponseFieldMapper<ContestTeams> {
      return ResponseFieldMapper { invoke(it) }
    }

    /**
     * trimMargin strips the leading whitespace and "|" from each line, leaving the fragment text
     * with ordinary indentation.
     */
    val FRAGMENT_DEFINITION: String = """fragment ContestTeams on UserTeam {
        |  __typename
        |  id
        |  name
        |  user {
        |    __typename
        |    id
        |  }
        |  rank
        |  winningAmount {
        |    __typename
        |    amount
        |  }
        |}""".trimMargin()
  }
}
