/*
 * Declares the calls a game SDK makes on an ad provider: application and activity lifecycle hooks,
 * ad display calls, then account, share and UI calls. GameActivity calls doApplication, init,
 * initNativeBanner, initNativeInterstitial and then doRestart, in that order.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * An ad provider as the game SDK drives it: the application and activity lifecycle, then the
 * game's ad, account and UI calls.
 */
public interface IAd {

    /**
     * GameActivity passes the activity itself as both the context and the ad listeners, and null
     * for the pay, share and login listeners.
     */
    void init(Context applicationContext, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners);

    void doApplication(Context applicationContext);

    void showVideo();

    void initNativeInterstitial();

    void initNativeBanner();

    void hideBanner(String location);

    void showBanner(String location);

    void showInterstitial();

    void showFullScreenVideo();

    void doRestart();

    void doPause();

    void doResume();

    void doDestroy();

    void doStart();

    void doStop();

    void doAttachBaseContext(Context paramContext);

    void doOnConfigurationChanged(Configuration paramConfiguration);

    void doOnTerminate();

    void doOnLowMemory();

    void doOnTrimMemory();

    void doNewIntent(Intent paramIntent);

    void share();

    void gameExit();

    void login();

    void showPrivacyAgreement();

    void loginOut();

    void gotoYSIntent();

    void gotoMiniGameIntent();

    void showFloatIcon(int x, int y);

    void showNativeMoreGame();
}
