/*
 * Turns one list item into a String by calling readString on the item reader given.
 */
package com.alralin.graphql.api

object KnowMoreBulletPointerReader  : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, String> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): String = reader.readString()
}
