/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

/**
 * A splash ad that loads, shows in its container and ticks at once, then, after its countdown,
 * ticks again and is dismissed on the main looper.
 */
public class ATSplashAd {

    static final long COUNTDOWN_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        AdError adError = StandInAd.noFill(placementId);
        if (adError != null) {
            listener.onNoAdError(adError);
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId);
        listener.onAdLoaded();
        listener.onAdShow(info);
        listener.onAdTick(COUNTDOWN_MILLIS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdTick(0);
                listener.onAdDismiss(info);
            }
        }, COUNTDOWN_MILLIS);
    }

    /** Stops a countdown that is still running. */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The stand-in has no default splash config to check. */
    public static void checkSplashDefaultConfigList(Context context, String placementId, String defaultConfig) {
    }
}
