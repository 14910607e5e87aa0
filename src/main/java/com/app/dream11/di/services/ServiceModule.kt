/*
 * Factory methods that build the app's services, each taking its dependencies as dagger.Lazy and
 * calling get() on them while constructing. The Application and UiListener given to the
 * constructor go to the platform service and the analytics manager. dataProvider is taken but not
 * stored. Each call builds a new instance, and nothing in the class keeps one.
 */
package com.app.dream11.di.services

import android.app.Application

import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.IEventDataProvider

import dagger.Lazy

import common.AppService
import common.AuthService
import common.DataCache
import common.DeviceInfo as Device
import common.EventLogger
import common.EventLoggerImpl
import common.EventService
import common.EventServiceImpl
import common.EventServicesManager
import o.AnalyticsManager
import common.HttpClient
import common.NetworkService
import common.NetworkServiceImpl
import common.PlatformService
import common.PlatformServiceImpl
import common.SessionManager
import common.UiListener

class ServiceModule(
  private val app: Application,
  dataProvider: IAppDataProvider,
  private val uiListener: UiListener
) {

  /**
   * Calling get() here resolves both dependencies as soon as this provider runs, so Lazy only
   * defers them until then.
   */
  fun provideAppService(
    httpClient: Lazy<HttpClient>,
    device: Lazy<Device>
  ): AppService = AppService(httpClient.get(), device.get())

  /**
   * Each call returns a fresh DataCache, so this class never shares one cache between callers.
   */
  fun provideDataCache(): DataCache = DataCache()

  fun providePlatformService(
    device: Lazy<Device>
  ): PlatformService =
    PlatformServiceImpl(device.get(), uiListener)

  /**
   * The same device Lazy supplies both the device and its database. The unnamed
   * eventServicesManager argument compiles only because it sits in its parameter's own position
   * among the named ones.
   */
  fun provideEventService(
    device: Lazy<Device>,
    eventDataProvider: Lazy<IEventDataProvider>,
    appService: Lazy<AppService>,
    platformService: Lazy<PlatformService>,
    eventServicesManager: Lazy<EventServicesManager>,
  ): EventService =
    EventServiceImpl(
      device = device.get(),
      eventDataProvider = eventDataProvider.get(),
      appService = appService.get(),
      platformService = platformService.get(),
      eventServicesManager.get(),
      database = device.get().database
    )

  fun provideEventLogger(): EventLogger = EventLoggerImpl()

  fun provideService(): fonts.ProvidedService = fonts.ProvidedService()

  fun provideSessionManager(
    device: Lazy<Device>,
    appService: Lazy<AppService>
  ): SessionManager = SessionManager(
    device = device.get(),
    appService = appService.get()
  )

  fun provideAuthService(
    httpClient: Lazy<HttpClient>,
    device: Lazy<Device>
  ): AuthService = AuthService(
    device = device.get(),
    httpClient = httpClient.get()
  )


  /**
   * The database comes from the same device instance, because a dagger.Lazy returns one instance
   * on every get().
   */
  fun provideNetworkService(
    httpClient: Lazy<HttpClient>,
    device: Lazy<Device>
  ): NetworkService = NetworkServiceImpl(
    httpClient = httpClient.get(),
    device = device.get(),
    database = device.get().database
  )

  /**
   * Device is passed as a lambda, so it is resolved only when AnalyticsManager invokes it.
   * appService and httpClient are resolved here.
   */
  fun provideEventServicesManager(
    device: Lazy<Device>,
    appService: Lazy<AppService>,
    httpClient: Lazy<HttpClient>
  ): EventServicesManager = AnalyticsManager(
    app,
    uiListener,
    { device.get() },
    appService.get(),
    httpClient.get()
  )


}
