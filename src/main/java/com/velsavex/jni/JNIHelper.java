package com.velsavex.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.velsavex.configs.AdConfig;
import com.velsavex.configs.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The game side's helpers for the ad providers: the config shipped in assets/config.json, the
 * network state and the activity's window. init must run first, with the activity.
 */
public class JNIHelper {

    private static Context context = null;
    private static JSONObject config = null;
    private static SdkConfig sdkConfig = null;
    /**
     * The "local" section of the config: the placement ids and switches the providers read.
     */
    public static JSONObject localConfig = null;

    public static void init(Context activity) {
        context = activity;
        try (InputStream in = activity.getAssets().open("config.json")) {
            config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/config.json can't be read", e);
        }
        sdkConfig = new SdkConfig();
        sdkConfig.adName = config.optJSONObject("sdk").optString("adName");
        localConfig = config.optJSONObject("local");
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static AdConfig getAdConfig(String name) {
        JSONObject section = config.optJSONObject("ad").optJSONObject(name);
        if (section == null) {
            return null;
        }
        AdConfig adConfig = new AdConfig();
        adConfig.app_id = section.optString("app_id");
        adConfig.app_key = section.optString("app_key");
        adConfig.splash_pos_id = section.optString("splash_pos_id");
        return adConfig;
    }

    public static boolean isLocalConfigKey(String key) {
        return localConfig.has(key);
    }

    public static String getLocalConfigStr(String key) {
        return localConfig.optString(key, null);
    }

    public static int getLocalConfigInt(String key) {
        return localConfig.optInt(key);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Takes the user to the system's network settings.
     */
    public static void setNetworkMethod() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Hides the navigation bar, immersive, so that a swipe shows it only for a moment.
     */
    public static void hideNavbar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * The activity's content root.
     */
    public static ViewGroup viewGroup(Context activity) {
        return ((Activity) activity).findViewById(android.R.id.content);
    }
}
