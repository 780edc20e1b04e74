/*
 * Serves several roles, all keyed on one int kind. As a resource encoder it writes a GIF
 * drawable's raw decoder bytes to a file. As a factory it returns either a provided instance or a
 * new single-thread executor, depending on kind. The second constructor derives kind from an
 * operation name read from a reader and, for some kinds, validates further reader values. The
 * lifecycle hooks hold no state.
 */
package app.gif;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzaed;

import auth.FactorInfo;

import common.Preconditions;

import convert.FactorConverters;

import core.KindHolder;

import engine.Resource;

import inject.Factory;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lifecycle.Lifecycle;
import lifecycle.LifecycleListener;

import load.EncodeStrategy;
import load.Options;
import load.ResourceEncoder;

import provision.ProvidedInstance;
import provision.ThreadFactories;

import util.BufferFiles;

public class GifDrawableEncoder implements ResourceEncoder, Lifecycle, Factory, KindHolder {

    public final int kind;

//
// constructors
//
    public GifDrawableEncoder(int kind) { this.kind = kind; }

    public GifDrawableEncoder(zzaed reader) {
        if (reader.zzh()) {
            reader.zzd();
        } else {
            reader.zzc();
        }
        reader.zzc();

        if (!reader.zzi()) {
            this.kind = 3;
            return;
        }

        String operationName = reader.zze();
        int storedKind = 0;
        int operation;
        // A null operation name makes this string switch throw NullPointerException.
        switch (operationName) {
            case "REVERT_SECOND_FACTOR_ADDITION":
                operation = 5;
                break;
            case "PASSWORD_RESET":
                operation = 0;
                break;
            case "VERIFY_EMAIL":
                operation = 1;
                break;
            case "VERIFY_AND_CHANGE_EMAIL":
                operation = 3;
                break;
            case "EMAIL_SIGNIN":
                operation = 2;
                break;
            case "RECOVER_EMAIL":
                operation = 4;
                break;
            default:
                operation = -1;
                break;
        }
        // Map the parsed operation onto the stored kind; unknown operations become 3.
        if (operation != 0) {
            if (operation != 1) {
                if (operation != 2) {
                    if (operation != 3) {
                        if (operation != 4) {
                            if (operation != 5) {
                                storedKind = 3;
                            } else {
                                storedKind = 6;
                            }
                        } else {
                            storedKind = 2;
                        }
                    } else {
                        storedKind = 5;
                    }
                } else {
                    storedKind = 4;
                }
            } else {
                storedKind = 1;
            }
        }
        this.kind = storedKind;
        // Kinds 3 and 4 skip validation. For the other kinds, the first reader flag that is true
        // decides which values must be non-empty; the values are checked but not kept.
        if (storedKind != 4 && storedKind != 3) {
            if (reader.zzg()) {
                String k = reader.zzc();
                FactorInfo factorInfo = FactorConverters.toFactorInfo(reader.zzb());
                Preconditions.checkNotEmpty(k);
                Objects.requireNonNull(factorInfo, "null reference");
            } else if (reader.zzh()) {
                String email = reader.zzd();
                String token = reader.zzc();
                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(token);
            } else if (reader.zzf()) {
                Preconditions.checkNotEmpty(reader.zzc());
            }
        }
    }


//
// derived interface methods
//
    @Override
    public int getKind() {return kind;}
    @Override
    public boolean encode(Object data, File file, Options options) {
        Resource resource = (Resource) data;
        GifDrawable drawable = (GifDrawable) resource.get();
        boolean encoded;

        try {
            // asReadOnlyBuffer returns a separate view, so writing it out does not move the
            // position of the decoder's own buffer.
            BufferFiles.toFile(drawable.state.frameLoader.gifDecoder.getData().asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException ioe) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for
            // this tag. The caller learns of it only through the false return value, not an
            // exception.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ioe);
            }
            encoded = false;
        }
        return encoded;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE marks the written file as the original GIF bytes rather than a re-encoded form.
        return EncodeStrategy.SOURCE;
    }
    @Override
    public Object zza() {
        // Kind 4 yields a ProvidedInstance; every other kind creates a new single-thread executor,
        // so each call returns a separate executor.
        switch (kind) {
            case 4:
                return new ProvidedInstance();
            default: {
                ExecutorService executor = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return executor;
            }
        }
    }
    @Override
    public void onStart() {
    }
    @Override
    public void onSizeReady(LifecycleListener listener) {
    }
    @Override
    public void removeCallback(LifecycleListener listener) {
        listener.onStart();
    }

}
