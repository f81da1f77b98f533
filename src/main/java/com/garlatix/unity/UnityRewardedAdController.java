/*
 * Implements the rewarded ad with Unity Ads. createAndLoad initializes the SDK with the game id
 * from resources and registers this class as the listener. After that the SDK loads ads itself, so
 * loadRewardedAd and the lifecycle methods do nothing. Ready and completion events go to the game
 * through NativeHandler.
 */
package com.garlatix.unity;

import com.garlatix.racer.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardedAdController extends ARewardedAd implements IUnityAdsListener
{
    @Override
    public void createAndLoad()
    {
        UnityAds.initialize(gameActivity, gameActivity.getString(R.string.unity_rewardedAd_gameId), this);
    }

    @Override
    public void loadRewardedAd()
    {
        // no need to implement
    }

    @Override
    public boolean isReady()
    {
        // Asks the SDK about its default placement; the placementId passed to the callbacks is not
        // used anywhere.
        return UnityAds.isReady();
    }

    @Override
    public void showAd()
    {
        UnityAds.show(gameActivity);
    }

    @Override
    public void onResume()
    {
            // Nothing
    }

    @Override
    public void onPause()
    {
            // Nothing
    }

    @Override
    public void onDestroy()
    {
            // Nothing
    }

    @Override
    public void onUnityAdsReady(String placementId)
    {
            Log.i("onRewardedVideoAdLoaded");
            NativeHandler.send_OnRewardedAdReady();
    }

    @Override
    public void onUnityAdsStart(String placementId)
    {
        // Nothing
    }

    /**
     * Reports completion only for an ad watched to the end, not for skipped or errored playback.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
    {
        if (finishState == UnityAds.FinishState.COMPLETED)
        {
            Log.i("onRewarded");
            NativeHandler.send_OnRewardedAdCompleted();
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message)
    {
        // Errors are only logged, with no retry and no message to the game.
        Log.i("onRewardedVideoAdFailedToLoad: " + message);
    }
}
