// Out of the build: first-commit lines of com/ax/fancydashboard/speedometer/activities/StartActivity.java that the built class no longer carries as written:
// SDK code merged into the class, inlined library internals now replaced by the library call, or job
// lines that the built classes carry rewritten under other names. Kept as written.

import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbdi;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzcaa;

import d6.r2_2;
import d6.s2_2;
import d6.s_2;
import d6.t2_2;
import d6.u2_2;

import f.h_2;

        u2_2 mobileAds = u2_2.b();
        boolean startInitialization;
        // Checking both flags and setting c under one lock lets only one caller go on to start
        // initialization.
        synchronized (mobileAds.a) {
            startInitialization = !mobileAds.c && !mobileAds.d;
            if (startInitialization) {
                mobileAds.c = true;

                    mobileAds.a(this);
                    mobileAds.f.zzs(new t2_2(mobileAds));
                    mobileAds.f.zzo(new zzboc());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);

                zzbbr.zza(this);
                zzbbj zzkb = zzbbr.zzkb;
                // A background executor is used only when a feature flag and the setting are both
                // true; otherwise initialization runs on the calling thread.
                if ((Boolean) zzbdi.zza.zze() && (Boolean) s_2.d.c.zzb(zzkb)) {
                    zzcaa.zze("Initializing on bg thread");
                    zzbzp.zza.execute(new r2_2(mobileAds, this, 0));
                } else if ((Boolean) zzbdi.zzb.zze() && (Boolean) s_2.d.c.zzb(zzkb)) {
                    zzbzp.zzb.execute(new s2_2(mobileAds, this, 0));

            t9.d_2.a_2 paramsBuilder = new t9.d_2.a_2();
            paramsBuilder.a = false;
            t9.d_2 params = new t9.d_2(paramsBuilder);
