package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Returns the item's string exactly as InstrumentAction yields it, with no trimming.
 */
object EnforcedConsentLongMessageReader  : Function1<`ComponentActivity$2$1`.Instrument, String> {
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): String = reader.InstrumentAction()
}
