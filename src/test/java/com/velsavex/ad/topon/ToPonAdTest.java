/*
 * Robolectric tests that start GameActivity, which wires up a ToPonAd, and check what the provider
 * does through its log lines, the view tree and Android shadows. Ad loads report on the main
 * looper, so a test calls idle() before asserting anything that a load or reload produces. logged
 * counts lines under the ToPonAd tag, so assertEquals(1, ...) also catches a repeated callback.
 * Config switches are changed by editing JNIHelper.localConfig in place between calls.
 */
package com.velsavex.ad.topon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.velsavex.app.GameActivity;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToPonAdTest {

    private GameActivity activity;
    private ToPonAd ad;

    private void start() {
        // setupActivity runs onCreate through resume, so the whole init sequence, including its
        // permission request, has run before any assertion.
        activity = Robolectric.setupActivity(GameActivity.class);
        ad = (ToPonAd) activity.ad;
    }

    private static void idle() {
        // Runs the posted tasks; without it a requested ad never reports loaded or failed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String text) {
        // Matches by substring and counts, so a duplicate line shows up as a count above 1.
        return ShadowLog.getLogsForTag("ToPonAd").stream().filter(l -> l.msg.contains(text)).count();
    }

    private <T extends View> List<T> views(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private View bannerHolder() {
        // Expects the first child of the content root to be an overlay whose first child holds the
        // default banner.
        ViewGroup overlay = (ViewGroup) JNIHelper.viewGroup(activity).getChildAt(0);
        return overlay.getChildAt(0);
    }

    @Test
    public void startInitialisesTheSdkAndTheAds() {
        start();
        // The anythink tag logs only after setNetworkLogDebug(true), so this also expects debug
        // logging on and exactly one init with the config's app id and key.
        assertEquals(1, ShadowLog.getLogsForTag("anythink").stream()
                .filter(l -> l.msg.equals("init appId=a_velsavex_app appKey=velsavex_app_key")).count());
        assertTrue(bannerHolder() instanceof RelativeLayout);
        // Already ready without idle(), so the load posted in onCreate has run by the time
        // setupActivity returns.
        assertTrue(ad.mInterstitiaVideolAd.isAdReady());
    }

    @Test
    public void splashShowsInItsContainerUntilTheCountdownEnds() {
        start();
        ViewGroup content = JNIHelper.viewGroup(activity);
        View splash = content.getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, logged("onAdShow"));

        // A doRestart while the splash is showing must neither replace nor add a splash view.
        int children = content.getChildCount();
        ad.doRestart();
        assertSame(splash, content.getChildAt(1));
        assertEquals(children, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(1, logged("onAdDismiss"));

        // An empty splash placement fails with AdError 4001, which should surface as onNoAdError
        // and leave the splash hidden.
        ad.adConfig.splash_pos_id = "";
        ad.doRestart();
        assertEquals(1, logged("onNoAdError"));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void defaultBannerShowsAndHides() {
        start();
        // A location other than bottom only sends an event and creates no banner view.
        ad.showBanner("over");
        assertEquals(1, logged("sendEvent: 调用Banner广告"));
        assertTrue(views(ATBannerView.class).isEmpty());

        ad.showBanner("bottom");
        assertEquals(1, logged("banner_pos_id=b_banner"));
        assertEquals(View.VISIBLE, bannerHolder().getVisibility());
        ad.hideBanner("bottom");
        // Hiding leaves the holder INVISIBLE, not GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, bannerHolder().getVisibility());

        // Without banner_first_ad the default banner still shows, and two bottom shows leave one
        // ATBannerView, not two.
        JNIHelper.localConfig.remove("banner_first_ad");
        ad.showBanner("bottom");
        assertEquals(View.VISIBLE, bannerHolder().getVisibility());
        assertEquals(1, views(ATBannerView.class).size());
    }

    @Test
    public void nativeBannerLoadsAtTheConfiguredHeight() throws Exception {
        start();
        assertEquals(1, logged("id>>>>  b_native_1"));
        JNIHelper.localConfig.put("banner_first_ad", "native");
        ad.showBanner("bottom");
        // Delivers the native load, whose callback adds and renders the ATNativeAdView.
        idle();
        ATNativeAdView banner = views(ATNativeAdView.class).get(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(150, banner.getLayoutParams().height);
        ad.hideBanner("bottom");
        assertEquals(View.GONE, banner.getVisibility());

        // Removing banner_show_height changes the height from 150 to 180 on the same view, and the
        // native choice still keeps the default banner from loading.
        JNIHelper.localConfig.remove("banner_show_height");
        ad.showBanner("bottom");
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(180, banner.getLayoutParams().height);
        assertTrue(views(ATBannerView.class).isEmpty());
    }

    @Test
    public void withoutNativeBannersTheDefaultBannerShows() throws Exception {
        start();
        // Invalid JSON for the native placements leaves no native banners after the re-init, so
        // the native choice falls back to the default banner with an event.
        JNIHelper.localConfig.put("native_banner_pos_id", "not json");
        ad.initNativeBanner();
        JNIHelper.localConfig.put("banner_first_ad", "native");
        ad.showBanner("bottom");
        assertEquals(1, logged("sendEvent: 原生Banner广告暂无数据"));
        assertEquals(View.VISIBLE, bannerHolder().getVisibility());
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsOnClose() {
        start();
        ad.showInterstitial();
        assertEquals(1, logged("默认插屏广告    onInterstitialAdShow"));
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, ui & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The shown ad is used up, so a second call made at once shows nothing; the reload after
        // close needs idle() to become ready.
        ad.showInterstitial();
        assertEquals(1, logged("默认插屏广告    onInterstitialAdShow"));
        idle();
        assertTrue(ad.mInterstitialAd.isAdReady());
    }

    @Test
    public void fullScreenVideoFallsBackToTheInterstitial() {
        start();
        ad.showFullScreenVideo();
        assertEquals(1, logged("全屏视频   onInterstitialVideoShow"));

        // With the video used up, the second call falls back to the default interstitial, and
        // idle() reloads the video.
        ad.showFullScreenVideo();
        assertEquals(1, logged("全屏视频   onInterstitialVideoShow"));
        assertEquals(1, logged("默认插屏广告    onInterstitialAdShow"));
        idle();
        assertTrue(ad.mInterstitiaVideolAd.isAdReady());
    }

    @Test
    public void fullScreenVideoWithoutNetworkOpensTheSettings() {
        start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes isNetworkAvailable false, and the call is expected to open the
        // wireless settings instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        ad.showFullScreenVideo();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rewardVideoCompletesOnlyAfterTheReward() throws Exception {
        start();
        ad.showVideo();
        // Right after start no reward video is ready, so the first call fails; after idle() the
        // second plays through its reward and completes.
        assertEquals(1, logged("doFail Video: 暂无视频广告"));
        idle();
        ad.showVideo();
        assertEquals(1, logged("doComplete: Video"));
        assertEquals(0, logged("视频未播放完成"));

        ad.showVideo();
        // Reaches the private listener to deliver a close with no reward before it, a sequence
        // ATRewardVideoAd.show never produces since it calls onReward first.
        Field listener = ad.mRewardVideoAd.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((ATRewardVideoListener) listener.get(ad.mRewardVideoAd)).onRewardedVideoAdClosed(new ATAdInfo("b_reward_video"));
        assertEquals(1, logged("doFail Video: 视频未播放完成,请看完视频！"));
    }

    @Test
    public void rewardVideoLoadFailureIsReported() throws Exception {
        start();
        // An empty placement id makes the load fail with code 4001, which should reach both the
        // failure listener and an event carrying the code.
        JNIHelper.localConfig.put("video_pos_id", "");
        ad.showVideo();
        idle();
        assertEquals(1, logged("doFail Video: 暂无视频广告"));
        assertEquals(1, logged("sendEvent: 暂无视频广告:4001"));
    }

    @Test
    public void permissionsNotGrantedAreRequested() {
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Expects request code 100 and these five permissions in this order when none is granted.
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION},
                request.requestedPermissions);
    }

    @Test
    public void grantedPermissionsAreNotRequested() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before start, so no request is made and the activity does not finish.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());
    }
}
