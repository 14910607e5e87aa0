package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads one item as one string, in the same way as the bullet readers.
 */
object KnowMoreLongMessageReader  : Function1<`ComponentActivity$2$1`.Instrument, String> {
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): String = reader.InstrumentAction()
}
