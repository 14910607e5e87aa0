package o

import com.app.dream11.di.module.NetworkModule
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.DataHolderFactory
import fonts.ApiUrls
import okhttp3.OkHttpClient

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
    }
}
