package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Each list item is read as one string through InstrumentAction.
 */
object EnforcedConsentBulletPointerReader  : Function1<`ComponentActivity$2$1`.Instrument, String> {
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): String = reader.InstrumentAction()
}
