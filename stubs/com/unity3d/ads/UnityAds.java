package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: after initialize, an ad
 * becomes ready later on the main looper; show plays it to completion and readies the next one.
 */
public class UnityAds
{
    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private static final String PLACEMENT = "rewardedVideo";
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener)
    {
        UnityAds.listener = listener;
        ready = false;
        loadNext();
    }

    public static boolean isReady()
    {
        return ready;
    }

    public static void show(Activity activity)
    {
        ready = false;
        listener.onUnityAdsStart(PLACEMENT);
        // Always COMPLETED and at once; Unity Ads reports when the ad ends, possibly SKIPPED.
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        loadNext();
    }

    private static void loadNext()
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            ready = true;
            listener.onUnityAdsReady(PLACEMENT);
        });
    }
}
