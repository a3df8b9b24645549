/*
 * Loads one native ad placement and shows it as a full-width strip pinned to the bottom of the
 * activity. loadNativeAd stores the height and requests an ad, and the load callback hands the ad
 * to showNativeAd. showNativeAd creates the view on first use, resizes it to the latest height,
 * renders the ad and shows it. hideNativeAd only sets the view GONE, so later loads reuse the same
 * view, and a failed load is only logged.
 */
package com.velsavex.ad.topon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

/**
 * One native ad placement, shown as a banner at the bottom of the activity. index is its position
 * in native_banner_pos_id.
 */
public class NativeBannerAd {

    private final Activity activity;
    private final int index;
    private final ATNative atNative;
    /**
     * Replaced by each loadNativeAd, so a show uses the height of the latest request.
     */
    private int height;
    private ATNativeAdView adView = null;

    public NativeBannerAd(Activity activity, String placementId, int height, int index) {
        this.activity = activity;
        this.height = height;
        this.index = index;
        atNative = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生Banner " + NativeBannerAd.this.index + " onNativeAdLoaded");
                // getNativeAd uses up the loaded ad, so each successful load is shown once.
                showNativeAd(atNative.getNativeAd());
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "原生Banner " + NativeBannerAd.this.index + " onNativeAdLoadFail:\n" + adError.printStackTrace());
            }
        });
    }

    public void loadNativeAd(int height) {
        this.height = height;
        atNative.makeAdRequest();
    }

    private void showNativeAd(NativeAd nativeAd) {
        if (adView == null) {
            adView = new ATNativeAdView(activity);
            activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        }
        // Needed on every show after the first, since the params given at creation keep the first
        // height; a load at 150 and then one at 180 leave the view 180 tall.
        adView.getLayoutParams().height = height;
        nativeAd.renderAdContainer(adView);
        adView.setVisibility(View.VISIBLE);
        adView.requestLayout();
    }

    public void hideNativeAd() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
