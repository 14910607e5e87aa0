/*
 * Supplies Operation's parse and request-body members once, so a subclass only defines its
 * document, variables, name, mapper and id. Every parse overload ends in the BufferedSource one,
 * which hands this operation to SimpleOperationResponseParser. A ByteString is first copied into a
 * Buffer, and overloads without adapters use ScalarTypeAdapters.DEFAULT. Each composeRequestBody
 * overload calls OperationRequestBodyComposer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The parsing and request-body members of the operations of this package that no document in the tree holds
 * (DeclineAndBlockRequestMutation, FetchUnreadCountOfAGroupQuery): the generated operations spell the same out each.
 */
abstract class WrittenOperation<D : Operation.Data> : Operation<D, D, Operation.Variables> {
  /**
   * The parser builds D through this operation's responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<D> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<D> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default body: auto-persist off (false) and the full query document included (true).
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * D serves as both data and wrapped type, so data is returned unchanged, null included.
   */
  override fun wrapData(`data`: D?): D? = data
}
