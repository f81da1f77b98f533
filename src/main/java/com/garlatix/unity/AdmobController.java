/*
 * Keeps one interstitial ad loaded for the game: createAndLoad builds it and starts the first
 * request, and, as its own listener, the class requests a new ad after each close and retries a
 * failed load after a delay. createAndLoad must run before isReady or showInterstitial, since both
 * use the ad it creates.
 */
package com.garlatix.unity;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garlatix.racer.R;

public class AdmobController extends AdListener
{
    /**
     * Thirty seconds; AdmobRewardedAdController also uses it as its retry delay.
     */
    static final long RETRY_DELAY_MILLIS = 30000;

    private InterstitialAd mInterstitialAd;
    private GameActivity activity;
    /**
     * Bound to the main looper so delayed retries run on the UI thread; onDestroy drops any retry
     * still pending.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    public AdmobController(GameActivity activity)
    {
        this.activity = activity;
    }

    public void createAndLoad()
    {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial_id));
        mInterstitialAd.setAdListener(this);

        loadInterstitialAd();
    }

    public boolean isReady()
    {
        return mInterstitialAd.isLoaded();
    }

    public void showInterstitial()
    {
        mInterstitialAd.show();
    }

    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("53D1AECF0A1EF4D9031A22E2582699C6")
                .addTestDevice("7838BF5BB34B53C6EDF0AD4C8E335203")
                .build();

        Log.i("Ads", "npp_loadAdmobInterstitialAd");
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onAdClosed()
    {
        NativeHandler.send_AdCallback();
        // The game is told about the close first, then the next ad is requested so one can be
        // ready for the following showInterstitial.
        loadInterstitialAd();
    }

    /**
     * A failed load is requested again after RETRY_DELAY_MILLIS, so isReady can still become true
     * later in the session.
     */
    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        retryHandler.postDelayed(this::loadInterstitialAd, RETRY_DELAY_MILLIS);
    }

    public void onResume()
    {
        // Nothing
    }

    public void onPause()
    {
        // Nothing
    }

    public void onDestroy()
    {
        retryHandler.removeCallbacksAndMessages(null);
    }
}
