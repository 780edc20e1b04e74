// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not served by the package registry here.
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public final class SpriteFactory {
    private SpriteFactory() {
    }

    public static Sprite create(Style style) {
        // Ignores the style, whereas the library builds a different sprite for each style.
        return new Sprite();
    }
}
