/*
 * Checks the messages NativeHandler sends to the game as ads load, show, close and fail, plus its
 * share, test and lifecycle calls. Each test launches GameActivity, whose onCreate calls
 * NativeHandler.create, then idles the main looper so the ad loads posted there finish. Messages
 * are read back from the log tag Unity, and received() drains them so each assertion sees only
 * what followed the previous drain.
 */
package com.garlatix.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garlatix.racer.BuildConfig;
import com.garlatix.racer.R;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's calls on NativeHandler, on a GameActivity that Robolectric launches as Android does.
 * UnityPlayer's stand-in logs each message the game receives under the tag Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeHandlerTest
{
    private ActivityController<GameActivity> controller;

    @Before
    public void launch()
    {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // Ad loads complete in tasks posted to the main looper, so without idling no ad would be
        // ready when a test begins.
        idle();
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages the game got since the last call, then forgets them. */
    private static List<String> received()
    {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
        {
            messages.add(item.msg);
        }
        // Clearing the log is what makes each call return only the messages sent since the
        // previous call.
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void startLoadsTheRewardedAd()
    {
        // After launch the only expected message is the rewarded ad becoming ready; the loaded
        // interstitial sends nothing.
        assertEquals(Arrays.asList("game.OnRewardedAdReady()"), received());
    }

    @Test
    public void interstitialClosesThenIsNotReadyUntilTheNextLoads()
    {
        // The second show comes before idle() lets a new interstitial load, so it is expected to
        // report not ready; after idling the third show closes again.
        received();
        NativeHandler.showInterstitial();
        NativeHandler.showInterstitial();
        idle();
        NativeHandler.showInterstitial();
        assertEquals(Arrays.asList("game.OnInterstitialClosed()", "game.OnAdsNotReady()",
                "game.OnInterstitialClosed()"), received());
    }

    @Test
    public void adsThatFailToLoadOfflineAreRequestedAgain()
    {
        ConnectivityManager connectivity = (ConnectivityManager) controller.get()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, both loads posted for the recreated handler fail when idle()
        // runs them; the network is restored before the retry delay passes, so the retried loads
        // can succeed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NativeHandler.create(controller.get());
        idle();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        received();
        // Advancing the clock by RETRY_DELAY_MILLIS runs the requests expected after the failures,
        // after which both ads are expected to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdmobController.RETRY_DELAY_MILLIS));
        NativeHandler.showInterstitial();
        NativeHandler.showRewardedAd();
        assertEquals(Arrays.asList("game.OnRewardedAdReady()", "game.OnInterstitialClosed()",
                "game.OnRewardedAdCompleted()"), received());
    }

    @Test
    public void rewardedAdCompletesThenSaysNothingUntilTheNextIsReady()
    {
        received();
        NativeHandler.showRewardedAd();
        // The second show, before idle(), finds no loaded ad and is expected to send nothing;
        // idling then loads the next ad and reports it ready.
        NativeHandler.showRewardedAd();
        idle();
        assertEquals(Arrays.asList("game.OnRewardedAdCompleted()", "game.OnRewardedAdReady()"), received());
    }

    @Test
    public void unityRewardedAdIsReadyThenCompletesButASkippedOneIsNotRewarded()
    {
        UnityRewardedAdController unity = new UnityRewardedAdController();
        NativeHandler.rewardedAdController = unity;
        unity.setGameActivity(controller.get());
        unity.createAndLoad();
        received();
        // This show comes before idle() makes the Unity ad ready, so it is expected to send
        // nothing.
        NativeHandler.showRewardedAd();
        idle();
        NativeHandler.showRewardedAd();
        // A finish reported as skipped is expected to send no completion message.
        unity.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals(Arrays.asList("game.OnRewardedAdReady()", "game.OnRewardedAdCompleted()"), received());
    }

    @Test
    public void destroyReachesTheRewardedAdThenResumeAndPauseDoNothing()
    {
        ARewardedAd rewarded = NativeHandler.rewardedAdController;
        assertTrue(rewarded.isReady());
        // The teardown reaches NativeHandler.onDestroy; the resume and pause calls after it must
        // not throw.
        controller.pause().stop().destroy();
        assertFalse(rewarded.isReady());
        NativeHandler.onResume();
        NativeHandler.onPause();
    }

    @Test
    public void shareOpensAChooserForTheStoreLink()
    {
        NativeHandler.shareThisGame();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // The send intent travels inside the chooser as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(controller.get().getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendOnTestReachesTheGame()
    {
        received();
        NativeHandler.send_OnTest();
        assertEquals(Arrays.asList("game.OnTest()"), received());
    }
}
