package com.garlatix.unity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.garlatix.racer.R;

/**
 * Wraps one interstitial and receives its events itself. createAndLoad must run before isReady or
 * showInterstitial, since both use mInterstitialAd.
 */
public class AdmobController extends AdListener
{
    private InterstitialAd mInterstitialAd;
    private GameActivity activity;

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

    /**
     * Each call builds a new request. The outcome arrives through the listener set in
     * createAndLoad.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("537E47B7FDE4FFCDF759CED1695B3CF7")
                .addTestDevice("78BD1010A595AEDD9E8FB68189382774")
                .build();

        Log.i("Ads", "npp_loadAdmobInterstitialAd");
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Tells the game the interstitial closed, then requests the next one so that isReady can
     * become true again.
     */
    @Override
    public void onAdClosed()
    {
        NativeHandler.send_AdCallback();
        loadInterstitialAd();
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

    }
}
