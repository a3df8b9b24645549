/*
 * Shows ToPon (AnyThink SDK) ads for a game through the IAd interface: banners (native or
 * default), interstitials, full-screen interstitial video, rewarded video and a splash.
 * doApplication must run first, because it loads adConfig and initializes the SDK. init then needs
 * an Activity context, which it casts and uses to attach a full-screen root layout with a
 * bottom-aligned banner container. The other entry points lazily create each SDK ad object, load
 * it, and show it only when it reports ready. Most ad outcomes go back to the game through the
 * shared IAdListeners as sendEvent, doComplete or doFail calls.
 */
package com.velsavex.ad.topon;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Each ad slot is one SDK object held in a field and reused across calls. Interstitial objects
 * reload themselves after close, and the rewarded video reloads right after it is shown, so the
 * next request usually finds a ready ad.
 */
public class ToPonAd implements IAd {

    /**
     * Key passed to JNIHelper.getAdConfig in doApplication to select this network's app id, app
     * key and splash placement.
     */
    public String name = "ToPonAd";
    /**
     * Stays null until doApplication runs; showplashAd reads splash_pos_id from it, so doRestart
     * depends on that order.
     */
    public AdConfig adConfig = null;
    /**
     * Although typed as Context, every use casts it to Activity, so init must receive the game
     * Activity.
     */
    public Context _app = null;
    public IAdListeners _iAdListeners = null;
    /**
     * Full-screen RelativeLayout added over the Activity content in init; it only hosts
     * bannerContainer.
     */
    private RelativeLayout rootContainer = null;
    /**
     * Bottom-aligned holder for the default ATBannerView. Its visibility is toggled by
     * showDefaultBanner and hideBanner only once it has a child.
     */
    private RelativeLayout bannerContainer = null;
    private ATBannerView mBannerView = null;
    /**
     * One NativeBannerAd per id from native_banner_pos_id, in config order. showNativeBannerAd
     * picks an entry by its list index, and the list stays null until initNativeBanner runs.
     */
    private List<NativeBannerAd> bannerList = null;
    public ATInterstitial mInterstitiaVideolAd = null;//全屏视频
    public ATInterstitial mInterstitialAd = null;//插屏
    public ATRewardVideoAd mRewardVideoAd = null;
    /**
     * Gate checked by showBanner; while false, banner requests are ignored except for the
     * sendEvent call.
     */
    public boolean isBannerShow = true;
    public boolean isSplash = false;
    /**
     * Reward flag for the current rewarded video. showVideo sets it true and onReward clears it.
     * If it is still true when the ad closes, the viewer did not earn the reward, so doFail is
     * sent.
     */
    public boolean videostate = true;
    private ATSplashAd splashAd = null;

    private RelativeLayout splashContainer = null;
    /**
     * Parent returned by JNIHelper.viewGroup, into which the inflated splash container is added
     * once.
     */
    private ViewGroup viewGroup = null;


    /**
     * Builds the view hierarchy before any banner can be shown, then preloads the full-screen
     * interstitial video. The listener arguments other than iAdListeners are ignored here.
     */
    @Override
    public void init(Context applicationContext, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
        _app = applicationContext;
        _iAdListeners = iAdListeners;

        rootContainer = new RelativeLayout(applicationContext);
        bannerContainer = new RelativeLayout(applicationContext);
        // MATCH_PARENT on both axes lets the child's ALIGN_PARENT_BOTTOM rule place banners at the
        // bottom edge of the screen.
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((Activity) applicationContext).addContentView(rootContainer, bottomLayoutParams);

        // WRAP_CONTENT keeps the banner container only as tall as its banner, and
        // ALIGN_PARENT_BOTTOM pins it to the bottom of rootContainer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(layoutParams);
        rootContainer.addView(bannerContainer);
        // Only the full-screen video is preloaded here. The default interstitial waits for
        // initNativeInterstitial and the rewarded video waits for the first showVideo call.
        initInterstitialVideo();
    }

    /**
     * Runs at application start: reads this network's config, sets up WebView data separation for
     * secondary processes, and initializes the SDK with app_id and app_key.
     */
    @Override
    public void doApplication(Context applicationContext) {
        adConfig = JNIHelper.getAdConfig(name);
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28, so
        // older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // 非主进程的 WebView 需要单独的数据目录
            if (!applicationContext.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Turns on SDK network logging and the integration check before init, so both apply to the
        // init call.
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(applicationContext.getApplicationContext());
        ATSDK.init(applicationContext, adConfig.app_id, adConfig.app_key);
        Log.w(JNIHelper.getSdkConfig().adName, "doApplication: " +
                "初始化" + "  app_id：" + adConfig.app_id);
    }

    /**
     * Shows a rewarded video only if one is already loaded. Otherwise it reports failure right
     * away, creating and loading the ad on first use so that a later call can succeed.
     */
    @Override
    public void showVideo() {
        _iAdListeners.sendEvent("调用视频广告");
        // Reset before showing so that the close callback can tell whether onReward fired for this
        // showing.
        videostate = true;
        if (mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show((Activity) _app);
            // Starts loading the next ad as soon as show is called, so the object is ready again
            // for the following request.
            mRewardVideoAd.load();
        } else {
            // On the first call mRewardVideoAd is null. initVideo creates and loads it, but that
            // load cannot finish in time for this call, so the first request always reports "no
            // video".
            if (mRewardVideoAd == null) {
                this.initVideo();
            }
            _iAdListeners.sendEvent("暂无视频广告");
            _iAdListeners.doFail("Video", "暂无视频广告");
        }
        System.out.println("Native: showVideo >>>> 调用视频广告 >>>>");
    }

    /**
     * Creates and starts loading the default interstitial. It must run before showInterstitial or
     * showFullScreenVideo, since both dereference mInterstitialAd.
     */
    @Override
    public void initNativeInterstitial() {
        initDefaultInterstitialAd();
    }

    /**
     * Parses the native banner placement ids and creates one NativeBannerAd per id, passing the
     * index i so each ad knows its position. Any exception is caught and printed, so bad JSON or a
     * non-string id ends the loop and keeps the entries built so far.
     */
    @Override
    public void initNativeBanner() {
        try {
            //加载banner
            bannerList = new ArrayList<>();
            JSONArray bannerIdArr = new JSONArray(JNIHelper.getLocalConfigStr("native_banner_pos_id"));
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: initNativeBanner = >>>>  " + bannerIdArr);
            // 180 is the fallback height when the local config has no banner_show_height key.
            int banner_show_height = 180;
            if (JNIHelper.isLocalConfigKey("banner_show_height"))
                banner_show_height = JNIHelper.getLocalConfigInt("banner_show_height");
            for (int i = 0; i < bannerIdArr.length(); i++) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: initNativeBanner :  id>>>>  " + bannerIdArr.get(i));
                NativeBannerAd bannerAd = new NativeBannerAd((Activity) _app, (String) bannerIdArr.get(i), banner_show_height, i);
                bannerList.add(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every native banner and, if the default banner has been added, makes its container
     * INVISIBLE. INVISIBLE keeps the layout space, while GONE would drop it. The location argument
     * is only logged.
     */
    @Override
    public void hideBanner(String location) {
        if (bannerList != null) {
            for (int i = 0; i < bannerList.size(); i++) {
                bannerList.get(i).hideNativeAd();
            }
        }
        // The child-count check skips the visibility change before initDefaultBannerAd has added
        // mBannerView.
        if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
            bannerContainer.setVisibility(View.INVISIBLE);
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: 隐藏Banner广告 >>>> location=" + location);
    }

    /**
     * Picks the banner type from the banner_first_ad config value: "native" shows the first native
     * banner and any other value, including null, shows the default banner. A location of "over"
     * does nothing. If config reading throws, the catch falls back to native banner index 0 with a
     * fixed height of 200.
     */
    @Override
    public void showBanner(String location) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner >>>> ");
        _iAdListeners.sendEvent("调用Banner广告");
        if (isBannerShow) {
            try {
                if (!"over".equals(location)) {
                    String first_ad = JNIHelper.getLocalConfigStr("banner_first_ad");
                    int banner_show_height = 180;
                    if (JNIHelper.isLocalConfigKey("banner_show_height"))
                        banner_show_height = JNIHelper.getLocalConfigInt("banner_show_height");
                    if (first_ad != null && first_ad.equals("native")) {
                        showNativeBannerAd(banner_show_height, 0);
                    } else if (first_ad != null && first_ad.equals("default")) {
                        showDefaultBanner();
                    } else {
                        showDefaultBanner();
                    }
                }
            } catch (Exception e) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showBanner Exception >>>> " + e.getMessage());
                showNativeBannerAd(200, 0);
                e.printStackTrace();
            }
        }
    }

    /**
     * Delegates to showDefaultInterstitialAd. If the ad is not ready, this call only starts a load
     * and nothing is shown.
     */
    @Override
    public void showInterstitial() {
        _iAdListeners.sendEvent("调用插屏广告");
        final String intersititial_first_ad = JNIHelper.getLocalConfigStr("intersititial_first_ad");
        showDefaultInterstitialAd(intersititial_first_ad);
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: ShowInterstitial >>>> 调用插屏广告");
    }

    /**
     * Shows the full-screen interstitial video if ready. Otherwise it starts a reload and, in the
     * same call, tries the default interstitial instead. It first calls JNIHelper.setNetworkMethod
     * when the network is reported unavailable.
     */
    @Override
    public void showFullScreenVideo() {
        _iAdListeners.sendEvent("调用插屏视频广告");
        if (!JNIHelper.isNetworkAvailable()) {
            JNIHelper.setNetworkMethod();
        }
        if (mInterstitiaVideolAd.isAdReady()) {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showInterstitialVideoAd is ready >>>> ");
            mInterstitiaVideolAd.show((Activity) _app);
        } else {
            LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showInterstitialVideoAd not  is ready >>>> ");
            // The reload is started before the fallback, so the next call may find the video ready
            // even if the default interstitial is also not loaded.
            mInterstitiaVideolAd.load();
            try {
                String intersititial_first_ad = JNIHelper.getLocalConfigStr("intersititial_first_ad");
                this.showDefaultInterstitialAd(intersititial_first_ad);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showInterstitialVideoAd not  is ready  show default intersitialAd >>>> ");
            } catch (Exception e) {
            }
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: ShowInterstitial >>>> 调用插屏广告");
    }

    /**
     * Shows a fresh splash ad when the game restarts; adConfig must already be set by
     * doApplication.
     */
    @Override
    public void doRestart() {
        this.showplashAd();

    }

    /**
     * Runs on the UI thread because it may touch views. An index at or past the list size, or a
     * list never built by initNativeBanner, falls back to the default banner. For example, with
     * two native ids, index 0 or 1 loads that ad and index 2 goes to showDefaultBanner.
     */
    public void showNativeBannerAd(final int banner_show_height, final int index) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showNativeBannerAd >>>>  " + (bannerList == null ? 0 : bannerList.size()));
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerList == null || bannerList.size() <= index)//当没有原生广告时 开始找默认容灾广告
                {
                    _iAdListeners.sendEvent("原生Banner广告暂无数据");
                    showDefaultBanner();
                } else {
                    bannerList.get(index).loadNativeAd(banner_show_height);
                }
            }
        });
    }

    /**
     * Creates the default banner on first use, then loads it and shows its container.
     */
    public void showDefaultBanner() {
        Log.i("JNIHelper", "showDefaultBanner: ");
        // Both the outer and inner null checks let repeated calls create only one ATBannerView:
        // runnables run one after another on the UI thread, so a second queued init sees the field
        // already set.
        if (mBannerView == null) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBannerView == null) {
                        initDefaultBannerAd();
                    }
                }
            });
        }
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBannerView.loadAd();
                        System.out.println("Native: showBanner >>>>  bannerContainer.getChildCount ===" + bannerContainer.getChildCount());
                        // Becomes VISIBLE only if the banner view was added, which undoes the GONE
                        // set during init and any INVISIBLE set by hideBanner.
                        if (bannerContainer != null && bannerContainer.getChildCount() > 0) {
                            bannerContainer.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        });
    }

    /**
     * Reads the placement id from banner_pos_id and adds the ATBannerView at the bottom of
     * bannerContainer. The container is hidden (GONE) until showDefaultBanner makes it visible.
     * The listener only logs events; it does not retry or report failures to the game.
     */
    private void initDefaultBannerAd() {
        final String adId = JNIHelper.getLocalConfigStr("banner_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: initDefaultBannerAd >>>> " + "banner_pos_id" + "=" + adId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mBannerView = new ATBannerView((Activity) _app);
        mBannerView.setPlacementId(adId);
        bannerContainer.addView(mBannerView, layoutParams);
        bannerContainer.setVisibility(View.GONE);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "initDefaultBannerAd", "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "initDefaultBannerAd    onBannerFailed：" + adError.printStackTrace());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                LogUtil.debug("initDefaultBannerAd: onBannerClicked >>>> ");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                LogUtil.debug("initDefaultBannerAd  onBannerShow:" + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                LogUtil.debug("initDefaultBannerAd  onBannerClose:" + entity.toString());

            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                LogUtil.debug("initDefaultBannerAd   onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogUtil.debug("initDefaultBannerAd    onBannerAutoRefreshFail" + adError.getCode());
            }
        });
    }

    /**
     * The argument is not read; readiness alone decides the path. A ready ad is shown. Otherwise a
     * load starts and this request shows nothing, and a load failure is only logged.
     */
    public void showDefaultInterstitialAd(String intersititial_first_ad) {
        if (mInterstitialAd.isAdReady()) {
            System.out.println("Native: showDefaultInterstitialAd is ready >>>> ");
            mInterstitialAd.show((Activity) _app);
        } else {
            mInterstitialAd.load();
            System.out.println("Native: showDefaultInterstitialAd not  is ready >>>> ");
        }
    }

    //默认插屏广告
    public void initDefaultInterstitialAd() {
        String adId = JNIHelper.getLocalConfigStr("intersititia_pos_id");
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告: initDefaultInterstitialAd >>>> adId:" + adId);
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial((Activity) _app, adId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告  onInterstitialAdLoaded");
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告  onInterstitialAdLoadFail:\n" + adError.printStackTrace());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    _iAdListeners.sendEvent("默认插屏广告点击");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告   onInterstitialAdClicked:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    _iAdListeners.sendEvent("默认插屏广告展示成功");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告    onInterstitialAdShow:\n" + entity.toString());
                }

                @Override

                public void onInterstitialAdClose(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告   onInterstitialAdClose:\n" + entity.toString());
                    // Hides the navigation bar again after the ad closes, then reloads so the next
                    // showInterstitial can show straight away.
                    JNIHelper.hideNavbar((Activity) _app);
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告    onInterstitialAdVideoStart:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告   onInterstitialAdVideoEnd:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    // Video errors are passed to the game only as an event string, not through
                    // doFail.
                    _iAdListeners.sendEvent("默认插屏广告失败" + " error=" + adError.printStackTrace());
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "默认插屏广告   onInterstitialAdVideoError:\n" + adError.printStackTrace());
                }
            });
            mInterstitialAd.load();
        }
    }

    /**
     * Each call creates a new ATRewardVideoAd for video_pos_id and starts loading it. showVideo
     * calls it only while the field is null. The listener connects reward and close through
     * videostate: for example, watching to the end gives onReward, which sets videostate false and
     * calls doComplete, so the later close sends nothing; closing early leaves it true, and
     * onRewardedVideoAdClosed calls doFail.
     */
    public void initVideo() {
        String adId = JNIHelper.getLocalConfigStr("video_pos_id");
        mRewardVideoAd = new ATRewardVideoAd((Activity) _app, adId);
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告ID:" + adId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告  onRewardedVideoAdLoaded");

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // A failed load is only an event; showVideo reports the failure to the game.
                _iAdListeners.sendEvent("暂无视频广告:" + adError.getCode());
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdFailed error:" + adError.printStackTrace());

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdPlayFailed error:" + adError.printStackTrace());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdClosed:\n" + entity.toString());
                if (videostate) {
                    _iAdListeners.doFail("Video", "视频未播放完成,请看完视频！");
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }


            @Override
            public void onReward(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "激励视频广告   onReward:\n" + entity.toString());
                videostate = false;
                _iAdListeners.doComplete("Video");
                _iAdListeners.sendEvent("视频广告播放成功发奖励");
            }

        });
        mRewardVideoAd.load();
    }

    /**
     * Preloads the full-screen interstitial video from init. If reading full_screen_video_pos_id
     * throws, the ad is still created, using the empty default id.
     */
    private void initInterstitialVideo() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频: initInterstitialVideo >>>> ");
        String adId = "";
        try {
            adId = JNIHelper.getLocalConfigStr("full_screen_video_pos_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mInterstitiaVideolAd == null) {
            mInterstitiaVideolAd = new ATInterstitial((Activity) _app, adId);//插屏视频广告ID
            // Same callback shape as the default interstitial, and it sends the same event
            // strings, so the game cannot tell the two apart by event. Unlike the default
            // interstitial, closing this one does not hide the navigation bar.
            mInterstitiaVideolAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoLoaded");
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoLoadFail:\n" + adError.printStackTrace());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    _iAdListeners.sendEvent("默认插屏广告点击");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoClicked:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    _iAdListeners.sendEvent("默认插屏广告展示成功");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoShow:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoClose:\n" + entity.toString());
                    //需要主动重新load插屏广告
                    mInterstitiaVideolAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoVideoStart:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoVideoEnd:\n" + entity.toString());
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    _iAdListeners.sendEvent("默认插屏广告失败" + " error=" + adError.printStackTrace());
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "全屏视频   onInterstitialVideoVideoError:\n" + adError.printStackTrace());
                }
            });
            mInterstitiaVideolAd.load();
        }
    }

    /**
     * Destroys any previous splash before making a new one. The container is inflated and attached
     * to JNIHelper.viewGroup only the first time, and made visible again on every call. Both
     * onNoAdError and onAdDismiss hide it again, so the game shows once the splash fails or ends.
     */
    private void showplashAd() {
        if (splashAd != null) {
            splashAd.onDestory();
            splashAd = null;
        }
        if (splashContainer == null) {
            splashContainer = (RelativeLayout) LayoutInflater.from(_app).inflate(R.layout.layout, null);
            viewGroup = JNIHelper.viewGroup(_app);
            viewGroup.addView(splashContainer);
        }
        if (splashContainer != null) {
            splashContainer.setVisibility(View.VISIBLE);
        }
        splashAd = new ATSplashAd((Activity) _app, splashContainer, adConfig.splash_pos_id, (ATMediationRequestInfo) null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onAdLoaded");
            }

            @Override
            public void onNoAdError(AdError adError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onNoAdError" + "    getCode:" + adError.getCode() + "    getDesc:" + adError.getDesc());
                splashContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onAdShow");

            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo entity) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onAdDismiss");
                splashContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdTick(long l) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "游戏开屏...." + " onAdTick");

            }
        });
        // Called right after the splash is constructed, with the same placement id and a null
        // third argument.
        ATSplashAd.checkSplashDefaultConfigList((Activity) _app, adConfig.splash_pos_id, null);
    }


    /**
     * Permissions found not granted; each checkAndRequestPermissions call appends to this list.
     */
    private List<String> mNeedRequestPMSList = new ArrayList();
    /**
     * Request code the Activity receives in onRequestPermissionsResult for this request.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Checks five permissions one by one and requests every missing one in a single system dialog.
     * If all are granted, no request is made.
     */
    public void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission((Activity) _app, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ActivityCompat.checkSelfPermission((Activity) _app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission((Activity) _app, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.INTERNET);
        }

        if (ActivityCompat.checkSelfPermission((Activity) _app, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission((Activity) _app, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (mNeedRequestPMSList.size() != 0) {
            String[] permissions = new String[mNeedRequestPMSList.size()];//将List转为数组
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions((Activity) _app, permissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * The remaining lifecycle, account and UI hooks of IAd have empty bodies, so calling them has
     * no effect in this ad implementation.
     */
    @Override
    public void doPause() {

    }

    @Override
    public void doResume() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doAttachBaseContext(Context paramContext) {

    }

    @Override
    public void doOnConfigurationChanged(Configuration paramConfiguration) {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doNewIntent(Intent paramIntent) {

    }

    @Override
    public void share() {

    }

    @Override
    public void gameExit() {

    }

    @Override
    public void login() {

    }

    @Override
    public void showPrivacyAgreement() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void gotoYSIntent() {

    }

    @Override
    public void gotoMiniGameIntent() {

    }

    @Override
    public void showFloatIcon(int x, int y) {

    }

    @Override
    public void showNativeMoreGame() {

    }


}
