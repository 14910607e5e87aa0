/*
 * Serialises the query's variables into an InputFieldWriter, each under its own name, taking every
 * value directly from the ProfileQuery held in the constructor.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

// Writes the profile query's variables.
class ProfileQueryVariablesMarshaller(
  private val query: ProfileQuery
) : InputFieldMarshaller {
  /**
   * IOExceptions from the writer are not caught and reach the caller.
   */
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeInt("userId", query.userId)
    // each site is written as a string list item
    writer.writeList("sites") { listItemWriter ->
      query.sites.forEach {
        // Entries keep the order of query.sites.
        listItemWriter.writeString(it)
      }
    }
    writer.writeInt("limit", query.limit)
    writer.writeString("after", query.after)
    writer.writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
    writer.writeBoolean("showSkillScore", query.showSkillScore)
  }
}
