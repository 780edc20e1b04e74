// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not served by the package registry here.
package com.github.ybq.android.spinkit;

public enum Style {
    FOLDING_CUBE
}
