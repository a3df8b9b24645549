/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.StandInAd;

public class ATRewardVideoAd extends StandInAd {

    private ATRewardVideoListener listener = null;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Plays the loaded video to its end, earns the reward, then closes; nothing when none is ready. */
    public void show(Activity activity) {
        if (take()) {
            listener.onRewardedVideoAdPlayStart(info());
            listener.onReward(info());
            listener.onRewardedVideoAdClosed(info());
        }
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onLoadFailed(AdError adError) {
        listener.onRewardedVideoAdFailed(adError);
    }
}
