package o

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import fonts.ApiUrls
import okhttp3.OkHttpClient
import com.app.dream11.core.factory.ServiceFactory
import core.GraphQlRepository
import shared.MatchInfoRepository

/** Hands screens their injected objects; [getComponent] is the app's one component. */
object AppInjector {

    @JvmStatic
    fun getComponent() = Component

    object Component {
        /**
         * A new presenter for each sheet, on the app's GraphQL repository (the backend at
         * [ApiUrls.getGraphqlBaseUrl]) and its preferences.
         */
        fun getMobileVerifyBottomSheetPresenter(): MobileVerifyPresenter {
            val app = DreamApplication.getInstance()
            val appData = DataHolderFactory.getInstance().provider
            val network = NetworkModule(app, appData.eventData)
            val repository = network.provideGraphQlService(GraphQlClient(OkHttpClient(), ApiUrls.getGraphqlBaseUrl()), network.provideDevice(app))
            return MobileVerifyPresenter(repository, appData, app.keyValueStorage, app.getString(2131887291))
        }

        /** The app feature, which also takes the features' updates and knows the app's version. */
        val signupData
            get() = ServiceFactory.getInstance().appFeature

        /** Match info of tours, on the app's GraphQL repository (the backend at [ApiUrls.getGraphqlBaseUrl]). */
        fun getMatchInfoRepository(): MatchInfoRepository {
            val app = DreamApplication.getInstance()
            val network = NetworkModule(app, DataHolderFactory.getInstance().provider.eventData)
            return MatchInfoRepository(network.provideGraphQlService(GraphQlClient(OkHttpClient(), ApiUrls.getGraphqlBaseUrl()), network.provideDevice(app)))
        }

        /** The app's GraphQL repository (the backend at [ApiUrls.getGraphqlBaseUrl]). */
        fun getGraphQlRepository(): GraphQlRepository {
            val app = DreamApplication.getInstance()
            val network = NetworkModule(app, DataHolderFactory.getInstance().provider.eventData)
            return network.provideGraphQlService(GraphQlClient(OkHttpClient(), ApiUrls.getGraphqlBaseUrl()), network.provideDevice(app))
        }

        /** Whether a logout waits to finish ("logout_pending" of the settings); known only once the services are up. */
        fun isLogoutPending(): Check = Check({ ServiceFactory.getInstance() != null }) {
            ServiceFactory.getInstance().device.get().storage.preferences.getBoolean("logout_pending", false)
        }
    }

    /** A yes/no that can be asked only when available. */
    class Check(private val available: () -> Boolean, private val value: () -> Boolean) {
        fun isAvailable(): Boolean = available()

        operator fun invoke(): Boolean = value()
    }
}
