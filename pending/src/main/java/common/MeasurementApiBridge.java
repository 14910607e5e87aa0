/*
 * Implements zzhy by forwarding every call to a wrapped zzef client, with no logic of its own.
 * Arguments and results pass through unchanged, but the method names do not match one to one: zzg
 * calls zzi, zzh calls zzm, zzo calls zzr and zzw calls zzK. The mapping must be kept by hand
 * whenever either side changes. The two zzgs listener methods go to different targets, zzu to zzC
 * and zzx to zzP.
 */
package common;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzgs;
import com.google.android.gms.measurement.internal.zzhy;

import java.util.List;
import java.util.Map;

public final class MeasurementApiBridge implements zzhy {
    /**
     * The only target of the forwarded calls; it is final and set once by the constructor.
     */
    final zzef delegate;

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final Object zzg(int i) {
        return this.delegate.zzi(i);
    }

    @Override
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(String first, String second) {
        return this.delegate.zzq(first, second);
    }

    @Override
    public final Map zzo(String first, String second, boolean flag) {
        return this.delegate.zzr(first, second, flag);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String first, String second, Bundle bundle) {
        this.delegate.zzw(first, second, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String first, String second, Bundle bundle) {
        // The three-argument zzs goes to zzz, while the four-argument zzt, which adds a long, goes
        // to zzA.
        this.delegate.zzz(first, second, bundle);
    }

    @Override
    public final void zzt(String first, String second, Bundle bundle, long time) {
        this.delegate.zzA(first, second, bundle, time);
    }

    @Override
    public final void zzu(zzgs listener) {
        this.delegate.zzC(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzgr handler) {
        this.delegate.zzK(handler);
    }

    @Override
    public final void zzx(zzgs listener) {
        this.delegate.zzP(listener);
    }

    /**
     * No null check here, so a null client only shows up as a NullPointerException at the first
     * forwarded call.
     */
    public MeasurementApiBridge(zzef client) {
        this.delegate = client;
    }
}
