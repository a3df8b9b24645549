/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's load, shared by its ad types: the result comes on the main looper, a fill for a
 * non-empty placement id and an AdError for an empty one.
 */
public abstract class StandInAd {

    protected final String placementId;
    private boolean ready = false;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ATSDK.log("load placementId=" + placementId);
                AdError adError = noFill(placementId);
                ready = adError == null;
                if (ready) {
                    onLoaded();
                } else {
                    onLoadFailed(adError);
                }
            }
        });
    }

    /** The stand-in's fill rule for every ad type: an AdError for an empty placement id, else null. */
    public static AdError noFill(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("4001", "placement id is empty") : null;
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Uses up the loaded ad; false when none is ready. */
    protected boolean take() {
        boolean wasReady = ready;
        ready = false;
        return wasReady;
    }

    protected ATAdInfo info() {
        return new ATAdInfo(placementId);
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError adError);
}
