/*
 * Decides whether each UPI route can be used, gathers the UPI payment apps installed on the
 * device, and starts the activities that carry out a payment or show an error. All state lives in
 * one process-wide object: the Application set by init, a lazily built API client, a container of
 * Rx subscriptions, and a cached package-manager lookup that every app list, name check and launch
 * reads. Backend calls and device lookups are Rx observables subscribed on the io scheduler with
 * results observed on the main thread, then handed to a ResponseListener as Complete or Error. App
 * matching throughout compares the visible app label, ignoring case, not the package name. init
 * must run before any availability check or name lookup that reads the Application.
 */
package fonts

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.HealthStatus
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppHealth
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.type.Customer
import com.alralin.upi.UpiActivity
import com.alralin.upi.UpiWebViewActivity
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import o.MainThreadScheduler
import o.RxIoScheduler
import com.apollographql.apollo.api.Input
import o.GPayUpiPayment as GpayAvailabilityChecker
import o.PaymentApiProvider as UpiApiProvider
import o.PaymentService as UpiApiService
import o.PhonePeUpiHandler as PhonePeAvailabilityChecker

object UpiManager {
    // Activities that can handle a UPI payment intent, queried once and then reused
    private var upiAppsInDevice: List<ResolveInfo>? = null
    /**
     * Resolved from the provider on first use, so touching other members of the object doesn't
     * create the client.
     */
    private val apiClient: UpiApiService by lazy {
        UpiApiProvider.get()
    }

    /**
     * Every subscription made in this object is added here, so disposing or clearing this
     * container cancels whatever lookup, backend call or launch is still pending.
     */
    val recordStore by lazy { CompositeDisposable() }
    /**
     * Set only by init; the GPay and PhonePe checks, checkAppStatus and findUpiApp read it, and
     * reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Application

    fun init(application: Application) {
        mApplication = application
    }

    /**
     * Reports on responseListener whether the chosen UPI route can be used; base64Request and
     * checksum go only to the GPay and PhonePe checkers, and upiApp only to the intent route.
     */
    fun checkAvailability(
        upi: UPI,
        responseListener: ResponseListener<UpiAvailability>,
        base64Request: String = "",
        checksum: String = "",
        upiApp: String? = null
    ) {
        // Any UPI value not listed falls into the empty else branch, so the listener hears nothing
        // for it.
        when (upi) {
            UPI.GPAY -> {
                // run makes the Application the receiver, so this below is the Application passed
                // to the checker as its context.
                mApplication.run {
                    val callback =
                        GpayAvailabilityChecker<UpiAvailability>(responseListener)
                    callback.checkAvailability(this, base64Request, checksum)
                }
            }

            UPI.PHONEPE -> {
                mApplication.run {
                    val callback =
                        PhonePeAvailabilityChecker<UpiAvailability>(responseListener)
                    callback.start(this, base64Request, checksum)
                }
            }

            UPI.UPI_INTENT -> {
                checkIntentApp(upiApp, responseListener)
            }

            // Collect needs no app on the device, so it is reported available at once without any
            // lookup.
            UPI.UPI_COLLECT -> {
                responseListener.onEvent(
                    Response.Complete(
                        UpiAvailability(
                            upi = UPI.UPI_COLLECT,
                            isAvailable = true,
                            availabilityCode = AvailabilityCode.SUCCESS
                        )
                    )
                )
            }

            else -> {}
        }
    }


    /**
     * A null or blank upiApp means no particular app was asked for, and both cases report success
     * straight away; only a named app goes through the device lookup, whose Boolean answer
     * UpiIntentListener turns into an UpiAvailability.
     */
    private fun checkIntentApp(upiApp: String?, listener: ResponseListener<UpiAvailability>) {
        upiApp?.let {
            if (it.isNotBlank()) {
                checkIntentAppName(upiApp, UpiIntentListener(listener))
            } else {
                listener.onEvent(
                    Response.Complete(
                        UpiAvailability(
                            upi = UPI.UPI_INTENT,
                            isAvailable = true,
                            availabilityCode = AvailabilityCode.SUCCESS
                        )
                    )
                )
            }
        } ?: run {
            listener.onEvent(
                Response.Complete(
                    UpiAvailability(
                        upi = UPI.UPI_INTENT,
                        isAvailable = true,
                        availabilityCode = AvailabilityCode.SUCCESS
                    )
                )
            )
        }
    }

    /**
     * The GPay and PhonePe launches differ only in the UPI value handed to UpiActivity; the
     * outcome comes back to the activity's onActivityResult under requestCode.
     */
    fun launchGpay(
        activity: Activity,
        base64Request: String,
        checksum: String,
        accountConfig: List<String>,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            UpiActivity.createIntent(
                activity,
                base64Request,
                checksum,
                UPI.GPAY, accountConfig
            ), requestCode
        )
    }

    fun launchPhonePe(
        activity: Activity,
        base64Request: String,
        checksum: String,
        accountConfig: List<String>,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            UpiActivity.createIntent(
                activity,
                base64Request,
                checksum,
                UPI.PHONEPE, accountConfig
            ), requestCode
        )
    }

    /**
     * Builds the app list with backend data: events mark the start and outcome, the backend list
     * of intent apps is merged with the device apps by createUpiApps, and any failure in this
     * chain falls back to fetchUpiAppsPlain instead of reaching the listener as an error.
     */
    fun fetchUpiApps(
        context: Context,
        base64Request: String,
        cheksum: String,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        PaymentEvents.sendUpiFetchBlacklistAppsInit(base64Request)
        // The AuthModel parsed from the request supplies the merchantKey, accountKey and customer
        // id that fetchIntentApps sends.
        val authModel = base64Request.asAuthModel()

        // observeOn sits before flatMap, so under RxJava createUpiApps and its package-manager
        // lookup run on the main thread; only the backend call is subscribed on io.
        recordStore.add(
            fetchIntentApps(
                authModel, base64Request, cheksum
            ).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .flatMap { data ->
                    buildUpiApps(context, base64Request, data)
                }
                .doOnError {
                    // Only failures of this chain send the false status; the fallback that follows
                    // sends no status event of its own.
                    PaymentEvents.sendUpiFetchBlacklistAppsInitStatus(base64Request, false)
                }.subscribe({
                    saveUpiApps(base64Request, responseListener, it)
                }, {
                    // Fall back to the apps found on the device alone
                    fetchUpiAppsPlain(context, responseListener)
                })
        )
    }
    /**
     * Hands the backend's list, which may be null, to createUpiApps.
     */
    private fun buildUpiApps(
        context: Context, base64Request: String, data: GetUpiIntentAppListQuery.Data
    ): Observable<ArrayList<UpiApp>> {
        return createUpiApps(context, base64Request, data.upiIntentApps)
    }

    private fun saveUpiApps(
        base64Request: String,
        responseListener: ResponseListener<UpiAppsResponse>,
        it: ArrayList<UpiApp>
    ) {
        PaymentEvents.sendUpiFetchBlacklistAppsInitStatus(base64Request, true)
        responseListener.onEvent(Response.Complete(UpiAppsResponse(it)))
    }

    /**
     * Customer carries only the id; its other three inputs are sent as absent, so the query omits
     * them.
     */
    private fun fetchIntentApps(authModel: AuthModel, base64Request: String, cheksum: String) =
        apiClient.getUpiIntentAppList(
            authModel.merchantKey,
            authModel.accountKey,
            Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent()),
            cheksum,
            base64Request
        )


    /**
     * Merges the device apps with the backend list, matched by label ignoring case. An app the
     * backend lists is kept with its health only when not blacklisted, and an app it doesn't list
     * is kept with no health. For labels Alpha, Beta and Gamma against a backend list where beta
     * is blacklisted and alpha carries health, the result is Alpha with health and Gamma without,
     * and Beta is dropped. appsNameInDevice still holds all three labels for the event.
     */
    private fun createUpiApps(
        context: Context, base64Request: String, upiApps: List<GetUpiIntentAppListQuery.UpiIntentApp?>
    ?): Observable<ArrayList<UpiApp>> {
        return Observable.create<ArrayList<UpiApp>> { emitter ->
            val resultApps = ArrayList<UpiApp>()
            val appsInDevice = queryUpiApps(context)
            val appsNameInDevice = ArrayList<String>()
            for (appInfo in appsInDevice) {
                // Despite its name, this holds the user-visible label, and that label is what both
                // the backend match and the event use.
                val packageName = appInfo.loadLabel(context.packageManager).toString()
                appsNameInDevice.add(packageName)

                // Apps known to the backend are kept only when not blacklisted
                val upiAppResponse = upiApps?.firstOrNull { packageName.equals(it?.name ?: "", true) }
                // apply returns its non-null receiver, so the run branch below runs only when no
                // backend entry matched; a blacklisted match adds nothing and doesn't fall through
                // to it.
                upiAppResponse?.apply {
                    if (!isBlacklisted) {
                        resultApps.add(
                            UpiApp(
                                appInfo.activityInfo.name,
                                appInfo.activityInfo.packageName,
                                packageName,
                                health?.let { health -> health.toUpiAppHealth() }
                            )
                        )
                    }
                } ?: run {
                    resultApps.add(
                        UpiApp(
                            appInfo.activityInfo.name,
                            appInfo.activityInfo.packageName,
                            packageName, null
                        )
                    )
                }
            }
            // Sorting happens before the event and the emission, so the listener gets the list in
            // health order; see sortUpiApps.
            sortUpiApps(resultApps)
            PaymentEvents.sendUpiAppsAvailable(base64Request, appsNameInDevice)
            // One list is emitted and the stream completes, so the flatMap downstream sees exactly
            // one result.
            emitter.onNext(resultApps)
            emitter.onComplete()
        }
    }

    /**
     * Starts the chosen app through UpiActivity; the result comes back under requestCode.
     */
    fun launchUpiApp(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        activity.startActivityForResult(
            UpiActivity.createUpiAppIntent(
                activity,
                base64Request,
                checksum,
                upiApp
            ),
            requestCode
        )
    }

    /**
     * Pays with the device's default UPI app: the first that the package manager lists for a UPI payment link; without
     * one, the error screen answers for requestCode.
     */
    fun payWithDefaultUpi(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        val app = queryUpiApps(activity).firstOrNull() ?: return launchError(activity, "FE007", "Upi App not available", requestCode)
        val name = app.loadLabel(activity.packageManager).toString()
        // The app is built with no health, the same shape apiClient2 gives device-only apps.
        launchUpiApp(activity, base64Request, checksum, UpiApp(app.activityInfo.name, app.activityInfo.packageName, name, null), requestCode)
    }

    fun launchVpa(
        activity: Activity,
        base64Request: String,
        checksum: String,
        vpa: String,
        requestCode: Int
    ) {
        // The handle may hold letters, digits, hyphens and dots, and the part after @ must be at
        // least three letters or digits with nothing after it. So user.name-1@okbank matches,
        // while user@ab and user_name@bank do not.
        val pattern = Pattern.compile("^[a-zA-Z0-9\\-.]+(@[a-zA-Z0-9]{3,})$")
        val matcher = pattern.matcher(vpa)
        if (matcher.matches()) {
            activity.startActivityForResult(
                UpiWebViewActivity.newIntent(
                    activity,
                    base64Request,
                    checksum,
                    vpa
                ),
                requestCode
            )
        } else {
            // A mismatch throws nothing; the error screen with GQL02 answers requestCode the way a
            // payment result would.
            launchError(
                activity,
                "GQL02",
                "Invalid UPI ID",
                requestCode
            )
        }
    }

    /**
     * Builds the same intent that launchVpa starts, but with no format check and without starting
     * it, so the caller decides how to launch it.
     */
    fun vpaIntent(
        activity: Activity,
        base64Request: String,
        checksum: String,
        vpa: String
    ): Intent {
        return UpiWebViewActivity.newIntent(
            activity,
            base64Request,
            checksum,
            vpa
        )
    }

    /**
     * Device-only list: unlike the backend path it sends no fetch status events, and it reports
     * failures to the listener as Response.Error.
     */
    private fun fetchUpiAppsPlain(
        context: Context,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        recordStore.add(
            apiClient2(context)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe({
                    responseListener.onEvent(Response.Complete(UpiAppsResponse(it)))
                }, {
                    responseListener.onEvent(Response.Error(it))
                })
        )
    }


    /**
     * Every installed handler is kept with null health, so sortUpiApps finds all priorities equal;
     * because Collections.sort is stable, the package manager's order is kept.
     */
    private fun apiClient2(context: Context): Observable<ArrayList<UpiApp>> {
        return Observable.create<ArrayList<UpiApp>> { emitter ->
            val upiAppResponse = ArrayList<UpiApp>()
            val upiApps = queryUpiApps(context)
            val appsNameInDevice = ArrayList<String>()
            for (appInfo in upiApps) {
                val packageName = appInfo.loadLabel(context.packageManager).toString()
                appsNameInDevice.add(packageName)
                upiAppResponse.add(
                    UpiApp(
                        appInfo.activityInfo.name,
                        appInfo.activityInfo.packageName,
                        packageName,
                        null
                    )
                )
            }


            sortUpiApps(upiAppResponse)
            emitter.onNext(upiAppResponse)
            emitter.onComplete()
        }
    }

    /**
     * Public overload that skips the backend entirely, so no request or checksum is needed.
     */
    fun fetchUpiApps(
        context: Context,
        responseListener: ResponseListener<UpiAppsResponse>
    ) {
        fetchUpiAppsPlain(context, responseListener)
    }

    /**
     * Orders apps by ascending healthStatusIdentifier and treats missing health as 0. For
     * identifiers 2, none and 1 the result is none, 1, 2; apps with equal priority keep their
     * earlier order because Collections.sort is stable.
     */
    private fun sortUpiApps(resultApps: ArrayList<UpiApp>) {
        val upiAppsSorter = Comparator<UpiApp> { o1, o2 ->
            val priority1: Int = if (o1?.upiHealth != null) o1.upiHealth?.healthStatusIdentifier ?: 0 else 0
            val priority2: Int = if (o2?.upiHealth != null) o2.upiHealth?.healthStatusIdentifier ?: 0 else 0


            // The difference gives the sign the comparator needs: a negative value puts o1 before
            // o2.
            return@Comparator priority1 - priority2
        }

        Collections.sort(resultApps, upiAppsSorter)
    }

    private fun queryUpiApps(context: Context): List<ResolveInfo> {
        // The lookup runs once per process, and every later call from any path reuses that list,
        // so apps installed or removed afterwards aren't seen while the process lives.
        if (upiAppsInDevice == null) {
            val activityIntent = Intent(Intent.ACTION_VIEW)
                .apply {
                    // The link is built only to ask which activities can view a UPI pay URI;
                    // nothing is started with it.
                    data = Uri.parse("upi://pay?pa=xxxx&pn=xxxx&am=1&cu=INR&tn=xxxx")
                }
            // With no flags, the query isn't limited to activities that declare the default
            // category.
            upiAppsInDevice = context.packageManager.queryIntentActivities(activityIntent, 0)
        }
        return upiAppsInDevice!!
    }


    /**
     * Reduces the status to its isAvailable flag; Error arises only if the lookup itself throws
     * inside Observable.create.
     */
    private fun checkIntentAppName(upiApp: String, listener: ResponseListener<Boolean>) {
        recordStore.add(
            checkAppStatus(upiApp).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe({
                    listener.onEvent(Response.Complete(it.isAvailable))
                }, {
                    listener.onEvent(Response.Error(it))
                })
        )
    }

    /**
     * Despite the parameter name, the match is against app labels ignoring case, so alpha matches
     * an app labelled Alpha; the UpiAppStatus keeps the name as it was passed.
     */
    private fun checkAppStatus(packageName: String): Observable<UpiAppStatus> {
        return Observable.create<UpiAppStatus> { emitter ->
            var isAvailable = false
            var upiAppStatus: UpiAppStatus
            // Uses the Application rather than a caller's context, so init must have run first.
            val context: Context = mApplication.applicationContext
            val list = queryUpiApps(context)
            for (appInfo in list) {
                val packName = appInfo.loadLabel(mApplication.packageManager).toString()
                if (packName.equals(packageName, true)) {
                    isAvailable = true
                    break
                }
            }

            upiAppStatus = UpiAppStatus(packageName, isAvailable)
            emitter.onNext(upiAppStatus)
            emitter.onComplete()
        }
    }

    /**
     * A missing disablePayment becomes false, and that same value feeds both
     * HealthStatus.getObject and the result; rank is copied from the chosen HealthStatus, and a
     * missing icon becomes an empty src.
     */
    fun GetUpiIntentAppListQuery.Health.toUpiAppHealth(): UpiAppHealth {
        val healthStatus = HealthStatus.getObject(
            disablePayment ?: false,
            message
        )
        return UpiAppHealth(
            healthStatus = healthStatus,
            disablePayment = disablePayment ?: false,
            rank = healthStatus.rank,
            message = message,
            icon = this?.icon?.src ?: "",
            textColor = textColor,
            background = this?.backgroundColor
        )
    }

    /**
     * Same mapping as the intent-app health above, applied to the collect query's health type.
     */
    fun UpiCollectAvailabilityQuery.Health.toUpiAppHealth(): UpiAppHealth {
        val healthStatus = HealthStatus.getObject(
            disablePayment ?: false,
            message
        )
        return UpiAppHealth(
            healthStatus = healthStatus,
            disablePayment = disablePayment ?: false,
            rank = healthStatus.rank,
            message = message,
            icon = this.icon?.src ?: "",
            textColor = textColor,
            background = this.backgroundColor
        )
    }

    /**
     * Looks up the app by label and launches it if it is found; a missing app reaches
     * launchErrorFor as an ErrorResult with FE007, which opens the error screen under requestCode.
     */
    fun launchNamedUpiApp(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiAppName: String,
        requestCode: Int
    ) {
        recordStore.add(
            checkAppStatus(upiAppName).flatMap { upiAppAvailability ->
                upiAppFor(activity, upiAppName, upiAppAvailability)
            }.observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe({
                    launchUpiApp(activity, base64Request, checksum, it, requestCode)
                }, {
                    launchErrorFor(activity, requestCode, it)
                })
        )

    }

    /**
     * checkAppStatus and findUpiApp read the same cached list with the same case-insensitive label
     * comparison, so an available status leads findUpiApp to the same entry; the error branch
     * matches findUpiApp's own.
     */
    private fun upiAppFor(
        activity: Activity,
        appName: String,
        upiAppAvailability: UpiAppStatus
    ): Observable<UpiApp> {
        if (upiAppAvailability.isAvailable) {
            return findUpiApp(activity, appName)
        } else {
            return Observable.error(
                ErrorResult(
                    "FE007",
                    "Upi App not available"
                )
            )
        }
    }

    /**
     * Only ErrorResult failures open the error screen, with a null code or description sent as an
     * empty string; any other Throwable starts nothing, so no result arrives under requestCode
     * from here.
     */
    private fun launchErrorFor(activity: Activity, requestCode: Int, it: Throwable) {
        if (it is ErrorResult) {
            launchError(
                activity, it.code.orEmpty(), it.description.orEmpty(), requestCode
            )
        }
    }

    /**
     * The emitted UpiApp takes upiAppName, as the caller spelled it, as its label rather than the
     * label loaded from the package manager, and it has no health.
     */
    fun findUpiApp(activity: Activity, upiAppName: String): Observable<UpiApp> {
        return Observable.create<UpiApp> { emitter ->
            val upiApp = queryUpiApps(activity)
                .find { resolveInfo ->
                    val packageName = resolveInfo.loadLabel(mApplication.packageManager).toString()
                    packageName.equals(upiAppName, ignoreCase = true)
                }

            if (upiApp != null)
                emitter.onNext(
                    UpiApp(
                        upiApp.activityInfo.name,
                        upiApp.activityInfo.packageName,
                        upiAppName, null
                    )
                )
            else
                emitter.onError(
                    ErrorResult(
                        "FE007",
                        "Upi App not available"
                    )
                )
        }
    }

    /**
     * Shows UpiActivity's error screen, whose result comes back under requestCode like a
     * payment's.
     */
    fun launchError(activity: Activity, errorCode: String, errorMessage: String, requestCode: Int) {
        activity.startActivityForResult(
            UpiActivity.createErrorIntent(activity, errorCode, errorMessage), requestCode
        )
    }

    /**
     * Asks the backend whether collect is allowed. A null upiCollectAvailability yields a default
     * UpiCollectAvailability, while a network or query failure is passed on as Response.Error.
     */
    fun checkCollect(
        base64Request: String,
        checksum: String,
        responseListener: ResponseListener<UpiCollectAvailability>
    ) {
        val authModel = base64Request.asAuthModel()
        recordStore.add(
            apiClient.upiCollectAvailability(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent()),
                checksum,
                base64Request
            ).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe({
                    // The flag sent is the inverse of isDisabled, and health is mapped only when
                    // it is present.
                    it.upiCollectAvailability?.let { availability ->
                        responseListener.onEvent(
                            Response.Complete(
                                UpiCollectAvailability(
                                    !availability.isDisabled,
                                    availability.health?.toUpiAppHealth()
                                )
                            )
                        )
                    } ?: run {
                        responseListener.onEvent(
                            Response.Complete(
                                UpiCollectAvailability()
                            )
                        )
                    }
                }, {
                    responseListener.onEvent(Response.Error(it))
                })
        )
    }

    /**
     * Adapts the Boolean name check to UpiAvailability. Lookup errors are reported as Complete
     * with APP_NOT_INSTALLED rather than as Error, so on the intent route the checkAvailability
     * listener never receives Error.
     */
    private class UpiIntentListener(private val listener: ResponseListener<UpiAvailability>) :
        ResponseListener<Boolean> {
        override fun onEvent(response: Response<Boolean>) {
            when (response) {
                is Response.Complete -> {
                    if (response.data) {
                        listener.onEvent(
                            Response.Complete(
                                UpiAvailability(
                                    upi = UPI.UPI_INTENT,
                                    isAvailable = true,
                                    availabilityCode = AvailabilityCode.SUCCESS
                                )
                            )
                        )
                    } else {
                        listener.onEvent(
                            Response.Complete(
                                UpiAvailability(
                                    upi = UPI.UPI_INTENT,
                                    isAvailable = false,
                                    availabilityCode = AvailabilityCode.APP_NOT_INSTALLED
                                )
                            )
                        )
                    }
                }
                is Response.Error -> {
                    listener.onEvent(
                        Response.Complete(
                            UpiAvailability(
                                upi = UPI.UPI_INTENT,
                                isAvailable = false,
                                availabilityCode = AvailabilityCode.APP_NOT_INSTALLED
                            )
                        )
                    )
                }
                // Loading carries no answer, so it is ignored.
                Response.Loading -> {}
            }
        }

    }
}
