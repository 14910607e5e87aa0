package core

/** A KeyedContext.Element under the key it is made with (base of fonts.FlagElement). */
abstract class KeyedElement(override val key: KeyedContext.Key<*>) : KeyedContext.Element
