/*
 * Reaches device storage through the service factory's device provider, calling get() on it each
 * time the function is invoked.
 */
package com.app.dream11.react

import com.app.dream11.core.factory.ServiceFactory
import common.KeyValueStorage as DeviceStorage

/** Supplies the [DeviceStorage] from the [ServiceFactory]. */
internal object DeviceStorageProvider : () -> DeviceStorage {
   override fun invoke(): DeviceStorage = ServiceFactory.getInstance().device.get().storage.deviceStorage
}
