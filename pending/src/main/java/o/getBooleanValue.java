/*
 * Factory that, on each get or values call, reads a value from the NetworkModule's
 * InstrumentAction and converts it through MotionEventCompat.valueOf; nothing is cached.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;

public final class getBooleanValue implements getActionIndex {
    private final NetworkModule module;

    @Override
    public Object values() {
        return get();
    }

    public getBooleanValue(NetworkModule networkModule) {
        this.module = networkModule;
    }

    public getCenter get() {
        return toCenter(this.module);
    }

    public static getBooleanValue create(NetworkModule networkModule) {
        return new getBooleanValue(networkModule);
    }

    public static getCenter toCenter(NetworkModule networkModule) {
        return MotionEventCompat.valueOf(networkModule.InstrumentAction());
    }
}
