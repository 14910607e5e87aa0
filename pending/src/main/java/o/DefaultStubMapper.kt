/*
 * Maps each `ICustomTabsCallback$Default` to a `ICustomTabsCallback$Stub` by its subtype, and only
 * the Instrument case also hands the stored f to the result's InstrumentAction.
 */
package o

private class DefaultStubMapper(private val f: ICustomTabsCallback<*, *>) : (`ICustomTabsCallback$Default`) -> `ICustomTabsCallback$Stub`<*> {
    /**
     * Any subtype other than valueOf or Instrument throws NoWhenBranchMatchedException.
     */
    override fun invoke(it: `ICustomTabsCallback$Default`): `ICustomTabsCallback$Stub`<*> = when (it) {
        is `ICustomTabsCallback$Default`.valueOf -> `ICustomTabsCallback$Stub`.Instrument.Instrument(it.`$values`())
        is `ICustomTabsCallback$Default`.Instrument -> `ICustomTabsCallback$Stub`.Instrument.Instrument(it.InstrumentAction()).InstrumentAction(f)
        else -> throw NoWhenBranchMatchedException()
    }
}
