// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
// The pending-purchases parameters, under the library's own obfuscated name.
package com.android.billingclient.api;

public final class zzbc {
    public boolean a;

    public zzbc(Object unused) {
    }
}
