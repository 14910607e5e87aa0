/*
 * Starts collecting upstream into shared according to the started strategy. One strategy collects
 * at once. Another waits until the subscription count from shared.valueOf() is above zero. Any
 * other strategy turns that count into sharing commands and handles each one as it arrives.
 */
package o

import kotlinx.coroutines.flow.SharingCommand

internal class ObservableBooleanCollector(
    private val started: CheckedTextViewBindingAdapter,
    private val upstream: setOnScroll,
    private val shared: setContentPaddingLeft,
    private val initialValue: Any?
) {
    suspend operator fun invoke(ob: ObservableBoolean){
        when {
            // The strategies are compared by identity, so only those exact instances pick the
            // first two branches.
            started === CheckedTextViewBindingAdapter.valueOf.InstrumentAction() -> {
                upstream.InstrumentAction(shared)
            }
            started === CheckedTextViewBindingAdapter.valueOf.`$values`() -> {
                // wait until the first subscriber appears, then start collecting
                setEntries.valueOf(shared.valueOf()) { count: Int -> count > 0 }
                upstream.InstrumentAction(shared)
            }
            else -> {
                // react to each distinct sharing command derived from the subscription count
                val commands = setEntries.Instrument(started.Instrument(shared.valueOf()))

                // START begins collecting upstream into shared. STOP_AND_RESET_REPLAY_CACHE resets
                // shared. Every other command, such as plain STOP, does nothing here.
                setEntries.InstrumentAction(commands) { command: SharingCommand ->
                    when (command) {
                        SharingCommand.START -> upstream.InstrumentAction(shared)
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // The `CompoundButtonBindingAdapter$1`.values sentinel selects the
                            // no-argument reset; any other initialValue, null included, is passed
                            // to the reset.
                            if (initialValue === `CompoundButtonBindingAdapter$1`.values) shared.InstrumentAction()
                            else shared.InstrumentAction(initialValue)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
