/*
 * Builds getElevationDegrees objects from nine injected Providers, one for each constructor
 * argument. A caller gets this factory from the constructor or from create, then calls get or
 * values. Each such call asks every provider for an instance and passes the nine results, in field
 * order, to newInstance, which runs the getElevationDegrees constructor. The factory keeps no
 * state besides the providers, so whether two calls share dependency instances depends only on
 * what the providers return.
 */
package o;

import javax.inject.Provider;

public final class getSatelliteCount implements getActionIndex {
    private final Provider<getSvid> svid;
    private final Provider<GpsStatusWrapper> wrapper;

    private final Provider<onFirstFix> fix;
    private final Provider<GnssStatusWrapper> wrapper1;

    private final Provider<onStopped> stopped;
    private final Provider<hasEphemerisData> data;

    private final Provider<GnssStatusWrapper$Api26Impl> impl;
    private final Provider<getSatellite> satellite;


    private final Provider<hasAlmanacData> data1;

    public getSatelliteCount(Provider<getSvid> svid, Provider<GpsStatusWrapper> wrapper, Provider<onFirstFix> fix, Provider<GnssStatusWrapper> wrapper1, Provider<onStopped> stopped, Provider<hasEphemerisData> data, Provider<GnssStatusWrapper$Api26Impl> impl, Provider<getSatellite> satellite, Provider<hasAlmanacData> data1) {
        this.svid = svid;
        this.wrapper = wrapper;
        this.fix = fix;
        this.wrapper1 = wrapper1;
        this.stopped = stopped;
        this.data = data;
        this.impl = impl;
        this.satellite = satellite;
        this.data1 = data1;
    }

    @Override
    public Object values() {
        // values() is the getActionIndex entry point and returns the same object get() builds,
        // typed as Object.
        return get();
    }

    public getElevationDegrees get() {
        // Providers are queried in field order, one get() each per call; if any provider throws,
        // no getElevationDegrees is created.
        return newInstance(svid.get(),
                wrapper.get(),
                fix.get(),
                wrapper1.get(),
                stopped.get(),
                data.get(),
                impl.get(),
                satellite.get(),
                data1.get()
        );
    }

    public static getSatelliteCount create(
            Provider<getSvid> svid,
            Provider<GpsStatusWrapper> wrapper,
            Provider<onFirstFix> fix,
            Provider<GnssStatusWrapper> wrapper1,
            Provider<onStopped> stopped,
            Provider<hasEphemerisData> data,
            Provider<GnssStatusWrapper$Api26Impl> impl,
            Provider<getSatellite> satellite1,
            Provider<hasAlmanacData> data1
    ) {
        // Static factory that only forwards the nine providers to the constructor, in the same
        // order as the fields.
        return new getSatelliteCount(svid, wrapper, fix, wrapper1, stopped, data, impl, satellite1, data1);
    }

    public static getElevationDegrees newInstance(
            getSvid svid,
            GpsStatusWrapper wrapper,
            onFirstFix fix,
            GnssStatusWrapper wrapper1,
            onStopped stopped,
            hasEphemerisData data,
            GnssStatusWrapper$Api26Impl impl,
            getSatellite satellite1,
            hasAlmanacData data1
    ) {
        return new getElevationDegrees(
                svid,
                wrapper,
                fix,
                wrapper1,
                stopped,
                data,
                impl,
                satellite1,
                data1
        );
    }
}
