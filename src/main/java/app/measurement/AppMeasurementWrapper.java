/*
 * Adapts the ReferralStatusBindingBase interface onto a zzdy instance. Each method passes its
 * arguments unchanged to one zzdy method and returns that method's result, and the class keeps no
 * state beyond the final reference.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

import tagged.ReferralStatusBindingBase;

public final class AppMeasurementWrapper implements ReferralStatusBindingBase {
    /**
     * Set once in the constructor and used by every call, so a null passed there fails only at
     * first use, with a NullPointerException.
     */
    public final zzdy measurement;

    public AppMeasurementWrapper(zzdy zzdyVar) {
        this.measurement = zzdyVar;
    }

    @Override // tagged.ReferralStatusBindingBase
    public final List getList(String str, String str2) {
        return this.measurement.zza(str, str2);
    }

    @Override // tagged.ReferralStatusBindingBase
    public final void postBundle(String str, String str2, Bundle bundle) {
        this.measurement.zza(str, str2, bundle);
    }

    @Override // tagged.ReferralStatusBindingBase
    public final Map getMap(String str, String str2, boolean z) {
        return this.measurement.zza(str, str2, z);
    }

    /**
     * Takes the same arguments as postBundle but calls zzb instead of zza.
     */
    @Override // tagged.ReferralStatusBindingBase
    public final void applyBundle(String str, String str2, Bundle bundle) {
        this.measurement.zzb(str, str2, bundle);
    }

    @Override // tagged.ReferralStatusBindingBase
    public final int zza(String str) {
        return this.measurement.zza(str);
    }

    @Override // tagged.ReferralStatusBindingBase
    public final void zzb(String str) {
        this.measurement.zzb(str);
    }

    @Override // tagged.ReferralStatusBindingBase
    public final void zzc(String str) {
        this.measurement.zzc(str);
    }

    /**
     * Interface names and delegate names do not line up: zzf returns measurement.zza(), and zzg,
     * zzh, zzi and zzj return zzf, zzg, zzh and zzi, so a change must keep this shifted pairing.
     */
    @Override // tagged.ReferralStatusBindingBase
    public final long zzf() {
        return this.measurement.zza();
    }

    @Override // tagged.ReferralStatusBindingBase
    public final String zzg() {
        return this.measurement.zzf();
    }

    @Override // tagged.ReferralStatusBindingBase
    public final String zzh() {
        return this.measurement.zzg();
    }

    @Override // tagged.ReferralStatusBindingBase
    public final String zzi() {
        return this.measurement.zzh();
    }

    @Override // tagged.ReferralStatusBindingBase
    public final String zzj() {
        return this.measurement.zzi();
    }

    @Override // tagged.ReferralStatusBindingBase
    public final void zza(Bundle bundle) {
        this.measurement.zza(bundle);
    }
}
