// Stand-in for Google Maps (com.google.android.gms:play-services-maps), which is not served by the package registry here.
// The bitmap-descriptor factory's delegate, under the SDK's obfuscated names as the code calls them.
package com.google.android.gms.internal.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class zzi {
    /** fromResource: wraps the drawable id */
    public IObjectWrapper zzj(int resourceId) throws RemoteException {
        return ObjectWrapper.wrap(resourceId);
    }
}
