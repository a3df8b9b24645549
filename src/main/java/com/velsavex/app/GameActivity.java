package com.velsavex.app;

import android.app.Activity;
import android.os.Bundle;

import com.velsavex.ad.topon.ToPonAd;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;

/**
 * The start: sets the ad provider going as the game's app does. What the provider reports is
 * logged, since the game that would receive it is not part of this project.
 */
public class GameActivity extends Activity implements IAdListeners {

    /**
     * Where the game's ad calls reach the provider.
     */
    public IAd ad = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JNIHelper.init(this);
        ToPonAd toPonAd = new ToPonAd();
        ad = toPonAd;
        ad.doApplication(getApplicationContext());
        ad.init(this, null, this, null, null);
        ad.initNativeBanner();
        ad.initNativeInterstitial();
        toPonAd.checkAndRequestPermissions();
        ad.doRestart();
    }

    @Override
    public void sendEvent(String event) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "sendEvent", event);
    }

    @Override
    public void doFail(String type, String message) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "doFail " + type, message);
    }

    @Override
    public void doComplete(String type) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "doComplete", type);
    }
}
