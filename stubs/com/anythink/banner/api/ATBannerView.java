/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/** A banner that, once loaded, shows as a plain blue strip. */
public class ATBannerView extends FrameLayout {

    private String placementId = null;
    private ATBannerListener listener = null;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError adError = StandInAd.noFill(placementId);
        if (adError != null) {
            listener.onBannerFailed(adError);
            return;
        }
        setMinimumHeight(150);
        setBackgroundColor(Color.rgb(30, 90, 200));
        listener.onBannerLoaded();
        listener.onBannerShow(new ATAdInfo(placementId));
    }
}
