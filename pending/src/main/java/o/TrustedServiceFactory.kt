/*
 * Builds an ITrustedWebActivityService from the given value and from data read off the callback.
 * The cast throws if the callback is not a requestPostMessageChannel.
 */
package o

class TrustedServiceFactory(private val callback: ICustomTabsCallback) : getCursorToStringConverter {
    override fun invoke(value: Any?): ITrustedWebActivityService {
        val parcel = `ICustomTabsService$Default`.InstrumentAction(clampViewPositionHorizontal.`$values`((callback as requestPostMessageChannel).values(), 1))
        return `ITrustedWebActivityService$_Parcel`.`$values`(parcel, value)
    }
}
