/*
 * Collects upstream by handing it an emitter whose behaviour depends on whether a value has
 * arrived yet. The first emitted value builds a state object through
 * convertColorToColorStateList.`$values` and registers it with setContentPaddingBottom. Every
 * later value is passed straight to that stored state.
 */
package o

internal class ExceptionSafeCollector(
    private val upstream: setOnScroll,
    private val result: notifyRemoved<DatePickerBindingAdapter<*>>
) {
    suspend operator fun invoke(ob: ObservableBoolean){
        try {
            // Stays null until the first emission and is shared by all emit calls of this
            // collection, so that emission alone takes the creation branch.
            var ref: setContentPaddingRight<*>? = null
            upstream.InstrumentAction(object: AbsSeekBarBindingAdapter {
                override suspend fun emit(value: Any?) {
                    if (ref != null) {
                        @Suppress("UNCHECKED_CAST")
                        (ref as setContentPaddingRight<Any?>).`$values`(value)
                    } else {
                        // the first value creates the backing state
                        val newRef = convertColorToColorStateList.`$values`(value)
                        // Runs against the collector's coroutine context before the new state is
                        // registered or stored in ref.
                        ViewDataBinding.valueOf(ob.coroutineContext)
                        setContentPaddingBottom(newRef)
                        // Stored only after registration, so a throw in either earlier call leaves
                        // ref null and the next value tries creation again.
                        ref = newRef
                    }
                }
            })
        } catch (e: Throwable) {
            throw e
        }
    }
}
