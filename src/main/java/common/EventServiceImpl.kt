package common

import com.app.dream11.model.IEventDataProvider

/**
 * The app's analytics event service, over the device, its database, the analytics data and the services it sends
 * through.
 */
class EventServiceImpl(
    private val device: DeviceInfo,
    private val eventDataProvider: IEventDataProvider,
    private val appService: AppService,
    private val platformService: PlatformService,
    private val eventServicesManager: EventServicesManager,
    private val database: DeviceInfo.Database
) : EventService
