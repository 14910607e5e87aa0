/*
 * Instrument wraps a source lambda in a new `ICustomTabsCallback$Stub`. values casts the receiver
 * to such a stub, invokes the function returned by its InstrumentAction, and casts that result to
 * A; a receiver that is not a stub throws ClassCastException.
 */
package o

class onTransact {
    companion object{

        @JvmStatic
        fun <A> Instrument(source: () -> A): `ICustomTabsCallback$Stub`<A> = `ICustomTabsCallback$Stub`(source)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <A> values(receiver: ICustomTabsCallback<Any?, out A>): A = (receiver as `ICustomTabsCallback$Stub`<*>).InstrumentAction().invoke() as A
    }
}
