// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served by the package registry here.
// The library's immutable list, under its obfuscated name.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzu {
    /** ImmutableList.copyOf */
    public static <E> List<E> zzj(List<? extends E> list) {
        return Collections.unmodifiableList(new ArrayList<E>(list));
    }
}
