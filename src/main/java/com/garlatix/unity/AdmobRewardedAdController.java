/*
 * Implements the rewarded ad with the AdMob rewarded-video singleton, acting as its own listener.
 * createAndLoad fetches the instance for gameActivity and starts a load. Ready and reward events
 * go to the game through NativeHandler. The controller loads again after each close and retries
 * failed loads on a main-thread handler until onDestroy clears it.
 */
package com.garlatix.unity;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.garlatix.racer.R;

public class AdmobRewardedAdController extends ARewardedAd implements RewardedVideoAdListener
{
    private RewardedVideoAd mRewardedAd;
    /**
     * Posts delayed retries on the main thread; its pending retries are dropped in onDestroy.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    @Override
    public void createAndLoad()
    {
        // Use an activity context to get the rewarded video instance.
        mRewardedAd = MobileAds.getRewardedVideoAdInstance(gameActivity);
        mRewardedAd.setRewardedVideoAdListener(this);

        // Load the rewarded video ad.
        loadRewardedAd();
    }

    @Override
    public void loadRewardedAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        Log.i("Ads", "npp_loadRewardedAd");
        mRewardedAd.loadAd(gameActivity.getString(R.string.admob_rewardedAd_id), adRequest);
    }

    @Override
    public boolean isReady()
    {
        return mRewardedAd.isLoaded();
    }

    @Override
    public void showAd()
    {
        mRewardedAd.show();
    }

    @Override
    public void onResume()
    {
        // mRewardedAd is null until createAndLoad runs, so lifecycle calls before then do nothing.
        if (mRewardedAd != null) { mRewardedAd.resume(gameActivity); }
    }

    @Override
    public void onPause()
    {
        if (mRewardedAd != null) { mRewardedAd.pause(gameActivity); }
    }

    @Override
    public void onDestroy()
    {
        if (mRewardedAd != null) { mRewardedAd.destroy(gameActivity); }
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        Log.i("onRewardedVideoAdLoaded");
        // Lets the game know that a rewarded ad can now be shown.
        NativeHandler.send_OnRewardedAdReady();
    }

    @Override
    public void onRewardedVideoAdOpened() { }

    @Override
    public void onRewardedVideoStarted() { }

    @Override
    public void onRewardedVideoAdClosed()
    {
        // Requests the next ad at once so another is ready for a later showRewardedAd.
        loadRewardedAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        Log.i("onRewarded");
        // This is the only path that tells the game to grant the reward; closing the ad without it
        // sends nothing.
        NativeHandler.send_OnRewardedAdCompleted();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() { }

    /**
     * A failed load is logged and requested again after AdmobController.RETRY_DELAY_MILLIS, so
     * isReady can still become true later in the session.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        Log.i("onRewardedVideoAdFailedToLoad: " + errorCode);
        retryHandler.postDelayed(this::loadRewardedAd, AdmobController.RETRY_DELAY_MILLIS);
    }
}
