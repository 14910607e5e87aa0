package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads one bullet item as a plain string through InstrumentAction.
 */
object KnowMoreBulletPointerReader  : Function1<`ComponentActivity$2$1`.Instrument, String> {
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): String = reader.InstrumentAction()
}
