/*
 * Calls f with Unit and casts the result to requestPostMessageChannelWithExtras; a result of any
 * other type throws ClassCastException.
 */
package o

private class SessionFactory(private val f: (Unit) -> ICustomTabsCallback<*, *>) : () -> requestPostMessageChannelWithExtras {
    override fun invoke(): requestPostMessageChannelWithExtras {
        return f.invoke(Unit) as requestPostMessageChannelWithExtras
    }
}
