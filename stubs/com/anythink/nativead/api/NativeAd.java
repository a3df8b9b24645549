/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.nativead.api;

import android.graphics.Color;

/** A loaded native ad, rendered as a plain green block. */
public class NativeAd {

    public void renderAdContainer(ATNativeAdView view) {
        view.setBackgroundColor(Color.rgb(40, 150, 70));
    }
}
