/*
 * Builds a three-level chain of object graphs. The root creates all its providers once, in its
 * constructor. handlerKtBuilder returns a builder that binds an onAuthenticationFailed value and
 * builds an ActionImpl, and ActionImpl's postAtTimeBuilder binds a toLanguageTag and a
 * getNetworkInfoFromBroadcast value and builds an ActionImpl2. Each level wires its providers from
 * its bound values plus the providers of the levels above it, which it reaches through the
 * enclosing instances and the static accessors. Callers start at createFactory, bind and build at
 * each level, and finally call accessibilityLiveRegion, which pulls one value through the whole
 * chain.
 */
package o;

import javax.inject.Provider;

/**
 * Root graph: every Provider field below is assigned once, by initProviders during construction,
 * and nothing reassigns it afterwards, so nested instances always see the same provider objects.
 */
public final class DelayedTaskRunnable implements postAtTime$default {

    /**
     * Read a field's generic argument, not its name, to know what it yields when tracing a
     * dependency.
     */
    private Provider<getCurrentLocation> providerLocation;
    private Provider<isLocationEnabled> providerLocationEnabled;
    private Provider<GpsStatusWrapper> providerGpsStatus;
    private Provider<onStopped> providerStarted;
    private Provider<LocationManagerCompat$$ExternalSyntheticLambda1> providerLocationUpdates;
    private Provider<removeUpdates> providerRemoveUpdates;
    private Provider<LocationCompat> providerLocationCompat;
    private Provider<setSpeedAccuracyMetersPerSecond> providerSpeedAccuracyMeters;
    private Provider<LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda2> providerTransport;
    private Provider<LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda3> providerGnssListener;
    private Provider<lambda$onGpsStatusChanged$3$androidx_core_location_LocationManagerCompat$GpsStatusTransport> providerGpsListener;
    private Provider<ExecutorCompat$HandlerExecutor> providerCallbacks;
    private Provider<$default$onProviderEnabled> providerEnabled;
    private Provider<hasVerticalAccuracy> providerAccuracy;
    private Provider<hasAlmanacData> providerBasebandCn0;
    private Provider<GnssStatusWrapper> providerGnssStatus;
    private Provider<onFirstFix> providerCompatCallback;
    private Provider<registerLocationListenerTransport> providerRequestUpdates;
    private Provider<LocationManagerCompat$Api30Impl$$ExternalSyntheticLambda0> providerTimeout;
    private Provider<getVerticalAccuracyMeters> providerVerticalAccuracyMeters;
    private Provider<hasSpeedAccuracy> providerSpeedAccuracy;
    private Provider<LocationManagerCompat$Api31Impl> providerMainListener;
    private Provider<LocationCompat$Api17Impl> providerApi17;
    private Provider<incrementExact> providerIncrement;
    private Provider<LocationManagerCompat$GpsStatusTransport> providerListener;
    private Provider<lambda$onGpsStatusChanged$0$androidx_core_location_LocationManagerCompat$GpsStatusTransport> providerVersion;
    private Provider<lambda$onLocationChanged$1> providerInit2;
    private Provider<$default$onStatusChanged> providerStatusChanged;
    private Provider<LocationManagerCompat$Api24Impl> providerApi24;
    private Provider<call> providerCallProvider;
    private Provider<GnssStatusWrapper$Api26Impl> providerLogout;
    private Provider<lambda$startTimeout$0$androidx_core_location_LocationManagerCompat$CancellableLocationListener> providerResized;
    private Provider<setMock> providerMessageReady;
    private Provider<LocationCompat$Api26Impl> providerApi30;
    private Provider<lambda$onGpsStatusChanged$2$androidx_core_location_LocationManagerCompat$GpsStatusTransport> providerPostMessage;
    private Provider<onProviderEnabled> providerRelationship;
    private Provider<LocationListenerCompat> providerTransact;
    private Provider<onCancel> providerXdk;
    private Provider<hasEphemerisData> providerSatellite;
    private Provider<getSvid> providerSatelliteCount;
    private Provider<getElevationDegrees> providerElevation;

    // Accessors for providers used by the nested components.
    static Provider locationCompatOf(DelayedTaskRunnable instance) {
        // Returns the provider object itself rather than a value from it, so the nested class
        // wires the same provider without resolving anything early.
        return instance.providerLocationCompat;
    }

    @Override
    public HandlerKt.Builder handlerKtBuilder() {
        // Each call returns a new, empty builder; separate builders share only this root's
        // providers.
        return new BuilderImpl();
    }

    static Provider initSettingsOf(DelayedTaskRunnable instance) {
        // Used when ActionImpl2 wires providerDefault, which combines this provider with
        // ActionImpl's bound value and providerLocation.
        return instance.providerInit2;
    }

    public static postAtTime$default createFactory() {
        // Goes through Factory.create, so every call constructs a new root and runs initProviders
        // again, giving it its own set of providers.
        return Factory.create();
    }

    // Wraps every factory in a scoped provider, in dependency order.
    private void initProviders() {
        // providerTransport is assigned inside this expression, and that same wrapped object is
        // then passed to accept.InstrumentAction. providerMainListener therefore builds on
        // providerTransport, and both must exist before the composite call for providerInit2
        // receives them.
        providerMainListener = getAxisValue.valueOf(accept.InstrumentAction(providerTransport = getAxisValue.valueOf(onGpsStatusChanged.valueOf())));
        providerResized = getAxisValue.valueOf(LocationManagerCompat$CancellableLocationListener$$ExternalSyntheticLambda0.valueOf());
        providerListener = getAxisValue.valueOf(lambda$onGpsStatusChanged$1$androidx_core_location_LocationManagerCompat$GpsStatusTransport.valueOf());
        providerPostMessage = getAxisValue.valueOf(LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda0.$values());
        providerVersion = getAxisValue.valueOf(LocationManagerCompat$GnssStatusTransport.$values());
        providerGpsListener = getAxisValue.valueOf(LocationManagerCompat$GpsStatusTransport$$ExternalSyntheticLambda1.Instrument());
        providerGnssListener = getAxisValue.valueOf(LocationManagerCompat$LocationListenerKey.InstrumentAction());
        providerStatusChanged = getAxisValue.valueOf(LocationManagerCompat.InstrumentAction());
        providerTimeout = getAxisValue.valueOf(startTimeout.Instrument());
        // Kept as a local because only the next factory call uses it; it stays reachable only
        // through providerInit2.
        Provider providerTryRequest = getAxisValue.valueOf(tryRequestLocationUpdates.Instrument());
        // Each argument is a field or local assigned above. Moving any of those assignments below
        // this call would pass null, the field default, into the factory.
        providerInit2 = getAxisValue.valueOf(LocationManagerCompat$CancellableLocationListener.$values(
            providerMainListener,
            providerTransport,
            providerResized,
            providerListener,
            providerPostMessage,
            providerVersion,
            providerGpsListener,
            providerGnssListener,
            providerStatusChanged,
            providerTimeout,
            providerTryRequest
        ));
        providerEnabled = getAxisValue.valueOf(hasProvider.InstrumentAction());
        providerCallProvider = getAxisValue.valueOf(LocationManagerCompat$$ExternalSyntheticLambda0.valueOf());
        providerLocationEnabled = getAxisValue.valueOf(registerGnssStatusCallback.$values());
        providerRemoveUpdates = getAxisValue.valueOf(unregisterGnssStatusCallback.Instrument());
        providerLocationUpdates = getAxisValue.valueOf(LocationManagerCompat$$ExternalSyntheticLambda2.$values());
        providerRequestUpdates = getAxisValue.valueOf(requestLocationUpdates.$values());
        providerXdk = getAxisValue.valueOf(LocationManagerCompat$Api19Impl.$values());
        providerApi24 = getAxisValue.valueOf(LocationManagerCompat$Api30Impl.valueOf());
        // Local for the same reason as providerTryRequest: only the composite for providerLocation
        // uses it.
        Provider providerHardwareYear = getAxisValue.valueOf(getGnssYearOfHardware.InstrumentAction());
        // providerStatusChanged is reused here after also going into providerInit2, so both
        // composites depend on one provider object.
        providerLocation = getAxisValue.valueOf(getGnssHardwareModelName.values(
            providerEnabled,
            providerCallProvider,
            providerLocationEnabled,
            providerRemoveUpdates,
            providerLocationUpdates,
            providerRequestUpdates,
            providerXdk,
            providerApi24,
            providerStatusChanged,
            providerHardwareYear
        ));
        providerVerticalAccuracyMeters = getAxisValue.valueOf(getSetIsFromMockProviderMethod.valueOf());
        providerApi17 = getAxisValue.valueOf(setVerticalAccuracyMeters.Instrument());
        providerAccuracy = getAxisValue.valueOf(setBearingAccuracyDegrees.InstrumentAction());
        providerMessageReady = getAxisValue.valueOf(LocationCompat$Api18Impl.InstrumentAction());
        providerApi30 = getAxisValue.valueOf(LocationKt.InstrumentAction());
        providerSpeedAccuracyMeters = getAxisValue.valueOf(isMock.valueOf());
        providerRelationship = getAxisValue.valueOf(onLocationChanged.InstrumentAction());
        providerTransact = getAxisValue.valueOf(onProviderDisabled.valueOf());
        providerBasebandCn0 = getAxisValue.valueOf(hasBasebandCn0DbHz.$values());
        providerSpeedAccuracy = getAxisValue.valueOf(hasBearingAccuracy.InstrumentAction());
        // Local; only providerLocationCompat consumes it.
        Provider providerElapsed = getAxisValue.valueOf(getElapsedRealtimeMillis.InstrumentAction());
        providerLocationCompat = getAxisValue.valueOf(getBearingAccuracyDegrees.valueOf(
            providerVerticalAccuracyMeters,
            providerApi17,
            providerAccuracy,
            providerMessageReady,
            providerApi30,
            providerSpeedAccuracyMeters,
            providerRelationship,
            providerTransact,
            providerBasebandCn0,
            providerSpeedAccuracy,
            providerElapsed
        ));
        providerSatelliteCount = getAxisValue.valueOf(hasCarrierFrequencyHz.$values());
        providerGpsStatus = getAxisValue.valueOf(GnssStatusWrapper$Api30Impl.InstrumentAction());
        providerCompatCallback = getAxisValue.valueOf(GnssStatusCompat$Callback.$values());
        providerGnssStatus = getAxisValue.valueOf(GnssStatusCompat$ConstellationType.Instrument());
        providerStarted = getAxisValue.valueOf(onStarted.Instrument());
        providerSatellite = getAxisValue.valueOf(onSatelliteStatusChanged.InstrumentAction());
        providerLogout = getAxisValue.valueOf(getConstellationFromPrn.Instrument());
        Provider providerNanos = getAxisValue.valueOf(getElapsedRealtimeNanos.Instrument());
        // providerBasebandCn0 was created in the previous group for providerLocationCompat and is
        // reused here, so that group must run before this one.
        providerElevation = getAxisValue.valueOf(getSatelliteCount.Instrument(
            providerSatelliteCount,
            providerGpsStatus,
            providerCompatCallback,
            providerGnssStatus,
            providerStarted,
            providerSatellite,
            providerLogout,
            providerNanos,
            providerBasebandCn0
        ));
        // These two take no dependencies from this class; ActionImpl2 reads them directly through
        // DelayedTaskRunnable.this.
        providerIncrement = getAxisValue.valueOf(decrementExact.Instrument());
        providerCallbacks = getAxisValue.valueOf(hasCallbacks.Instrument());
    }

    public static final class Factory {

        /**
         * Returns a new root each time; this is the only path to the private constructor.
         */
        public static postAtTime$default create() {
            return new DelayedTaskRunnable();
        }
    }

    /**
     * Private, so instances come only from Factory.create. Every provider is ready when the
     * constructor returns, before any builder can exist.
     */
    private DelayedTaskRunnable() {
        initProviders();
    }

    /**
     * Inner class, so the ActionImpl it builds is tied to this root and reads its providers.
     */
    final class BuilderImpl implements HandlerKt.Builder {

        /**
         * Holds the last value given to bind or setFailed; a second call overwrites the first.
         */
        private onAuthenticationFailed failedValue;

        private BuilderImpl() {}

        @Override
        public HandlerKt.Builder bind(onAuthenticationFailed instance) {
            // Delegates to setFailed, which returns the concrete BuilderImpl so calls can be
            // chained.
            return setFailed(instance);
        }

        public BuilderImpl setFailed(onAuthenticationFailed failed) {
            // The argument goes through MotionEventCompat.values, and what that call returns is
            // what gets stored.
            failedValue = MotionEventCompat.values(failed);
            return this;
        }

        @Override
        public HandlerKt build() {
            // The return value is ignored. The stored value and its class go to
            // MotionEventCompat.values before ActionImpl is constructed, and a builder that was
            // never bound passes null here.
            MotionEventCompat.values(failedValue, onAuthenticationFailed.class);
            // Passes the value, not the builder, so calling setFailed again later does not affect
            // an ActionImpl already built.
            return new ActionImpl(failedValue);
        }
    }

    /**
     * Middle level of the chain: wires its providers from the bound onAuthenticationFailed value
     * and lends them to each ActionImpl2 created under it.
     */
    final class ActionImpl implements HandlerKt {

        private Provider<onAuthenticationFailed> providerFailed;
        private Provider<createCancellationSignal> providerCancellation;
        private Provider<untagSocket> providerSocket;
        private Provider<UriCompat> providerUri;

        /**
         * Not exposed by any method here; it exists for ActionImpl2, which passes it to two of its
         * factories.
         */
        private Provider<LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda3> providerMaxDelay;

        private ActionImpl(onAuthenticationFailed failedValue) {
            // Runs before postAtTimeBuilder can be called, so providerMaxDelay is already set when
            // any ActionImpl2 reads it.
            initialize(failedValue);
        }

        @Override
        public postAtTime.values postAtTimeBuilder() {
            // A new builder per call. Every ActionImpl2 built from it shares this ActionImpl's
            // providers but has its own bound values.
            return new TagBuilder();
        }

        @Override
        public createCancellationSignal cancellationSignal() {
            // The result is whatever this provider returns at call time; repeated calls all go
            // through the same provider object.
            return providerCancellation.get();
        }

        @Override
        public UriCompat uriCompat() {
            return providerUri.get();
        }

        /**
         * Both values must be bound before build; each setter overwrites any earlier value.
         */
        final class TagBuilder implements postAtTime.values {

            private toLanguageTag tagValue;
            private getNetworkInfoFromBroadcast broadcastValue;

            private TagBuilder() {}

            @Override
            public postAtTime.values networkInfo(getNetworkInfoFromBroadcast instance) {
                return setBroadcast(instance);
            }

            @Override
            public postAtTime.values languageTag(toLanguageTag instance) {
                return setTag(instance);
            }

            public TagBuilder setTag(toLanguageTag tag) {
                // As in BuilderImpl, the stored value is whatever MotionEventCompat.values returns
                // for the argument.
                tagValue = MotionEventCompat.values(tag);
                return this;
            }

            public TagBuilder setBroadcast(getNetworkInfoFromBroadcast broadcast) {
                broadcastValue = MotionEventCompat.values(broadcast);
                return this;
            }

            @Override
            public postAtTime build() {
                // The tag is passed first and the broadcast second, each with its class, before
                // ActionImpl2 is constructed; an unset field passes null.
                MotionEventCompat.values(tagValue, toLanguageTag.class);
                MotionEventCompat.values(broadcastValue, getNetworkInfoFromBroadcast.class);
                return new ActionImpl2(tagValue, broadcastValue);
            }
        }

        /**
         * Innermost level. It combines its two bound values with providers reached through
         * ActionImpl.this and DelayedTaskRunnable.this.
         */
        final class ActionImpl2 implements postAtTime {

            // bound instances
            private Provider<toLanguageTag> providerTag;
            private Provider<getNetworkInfoFromBroadcast> providerBroadcast;

            // scoped providers set up in initialize
            private Provider<getOption> providerOption;
            private Provider<DatagramSocketWrapper$DatagramSocketImplWrapper> providerSocketWrapper;
            private Provider<onFlushComplete> providerDefault;
            private Provider<GnssStatusCompat> providerStatus;
            private Provider<LocationRequestCompat$Builder> providerBuilder;
            private Provider<getExternalStorageState> providerExternal;
            /**
             * The only provider read after construction; every other field here exists to feed it.
             */
            private Provider<lambda$onStarted$0$androidx_core_location_LocationManagerCompat$PreRGnssStatusTransport> providerResult;

            private ActionImpl2(
                    toLanguageTag tagValue,
                    getNetworkInfoFromBroadcast broadcastValue
            ) {
                // All providers are wired here, so accessibilityLiveRegion can be called as soon
                // as build returns.
                initialize(
                        tagValue,
                        broadcastValue);
            }

            private void initialize(
                    toLanguageTag tagValue,
                    getNetworkInfoFromBroadcast broadcastValue
            ) {
                // Bound instances are wrapped by findPointerIndex.InstrumentAction, while
                // factory-made providers go through getAxisValue.valueOf.
                providerTag = findPointerIndex.InstrumentAction(tagValue);
                providerBroadcast = findPointerIndex.InstrumentAction(broadcastValue);
                // Draws from all three levels: the failed value from ActionImpl, and providerInit2
                // and providerLocation from the root.
                providerDefault = getAxisValue.valueOf($default$onProviderDisabled.values(getAxisValue.valueOf(SupportMenuItem$_CC.values(
                        ActionImpl.this.providerFailed,
                        DelayedTaskRunnable.initSettingsOf(DelayedTaskRunnable.this),
                        DelayedTaskRunnable.this.providerLocation))));
                // providerFailed is passed twice, once to the inner SupportSubMenu factory and
                // once to getAzimuthDegrees, so both share one provider.
                providerStatus = getAxisValue.valueOf(getAzimuthDegrees.values(getAxisValue.valueOf(SupportSubMenu.$values(
                        ActionImpl.this.providerFailed,
                        DelayedTaskRunnable.locationCompatOf(DelayedTaskRunnable.this),
                        DelayedTaskRunnable.this.providerElevation)),
                        ActionImpl.this.providerFailed,
                        providerTag));
                // Needs providerStatus from the previous statement and providerMaxDelay from
                // ActionImpl, so it must follow both.
                providerSocketWrapper = getAxisValue.valueOf(sendUrgentData.$values(
                        providerTag,
                        providerBroadcast,
                        ActionImpl.this.providerFailed,
                        ActionImpl.this.providerMaxDelay,
                        providerStatus));
                providerOption = getAxisValue.valueOf(getCc.Instrument(
                        ActionImpl.this.providerFailed,
                        ActionImpl.this.providerMaxDelay));
                // Local, since only providerBuilder consumes it.
                Provider providerQuality = getAxisValue.valueOf(LocationRequestCompat$Quality.valueOf(
                        ActionImpl.this.providerFailed,
                        providerTag));
                providerBuilder = getAxisValue.valueOf(LocaleListCompat.InstrumentAction(
                        providerTag,
                        providerQuality,
                        DelayedTaskRunnable.this.providerIncrement));
                providerExternal = getAxisValue.valueOf(postDelayed.Instrument(DelayedTaskRunnable.this.providerCallbacks));
                // Takes eight providers, all assigned above in this method, so this statement must
                // stay last.
                providerResult = getAxisValue.valueOf(LocationManagerCompat$PreRGnssStatusTransport$$ExternalSyntheticLambda2.Instrument(
                        ActionImpl.this.providerFailed,
                        providerTag,
                        providerBroadcast,
                        providerDefault,
                        providerSocketWrapper,
                        providerOption,
                        providerBuilder,
                        providerExternal));
            }

            @Override
            public getAccessibilityLiveRegion accessibilityLiveRegion() {
                // The provided value is not returned directly; it first passes through
                // postDelayed$default.values.
                return postDelayed$default.values(providerResult.get());
            }
        }

        /**
         * Order matters: providerFailed and providerSocket come first because the cancellation and
         * uri providers take both, and providerMaxDelay comes last because it takes three of the
         * providers created before it.
         */
        private void initialize(
                onAuthenticationFailed failedValue
        ) {
            providerFailed = findPointerIndex.InstrumentAction(failedValue);
            providerSocket = getAxisValue.valueOf(untagDatagramSocket.InstrumentAction());
            providerCancellation = getAxisValue.valueOf(EnvironmentCompat.valueOf(providerFailed, providerSocket));
            providerUri = getAxisValue.valueOf(toSafeString.values(providerFailed, providerSocket));
            // Local, because only providerMaxDelay uses it.
            Provider providerAllowed = getAxisValue.valueOf(isAtLeastS.Instrument(providerFailed));
            providerMaxDelay = getAxisValue.valueOf(getMaxUpdateDelayMillis.values(providerCancellation, providerUri, providerAllowed));
        }
    }
}
