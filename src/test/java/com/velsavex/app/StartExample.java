/*
 * Runs GameActivity under Robolectric with the log streamed to standard output, then makes each ad
 * call once in the order the game would and prints the permission request made during start.
 */
package com.velsavex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The README's example, not part of the test run: starts GameActivity under Robolectric, plays the
 * game's part once and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // Lets the one-second splash countdown end before the other ads are shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.ad.showBanner("bottom");
        activity.ad.hideBanner("bottom");
        activity.ad.showInterstitial();
        activity.ad.showFullScreenVideo();
        activity.ad.showVideo();
        // Delivers the reward video load, so the second showVideo can play and complete where the
        // first one fails.
        shadowOf(Looper.getMainLooper()).idle();
        activity.ad.showVideo();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        System.out.println("requestPermissions " + request.requestCode + " " + Arrays.toString(request.requestedPermissions));
    }
}
