package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's interstitial: loadAd completes later on the main looper, and fails
 * with a network error while the device is offline; show opens and closes the ad at once, after
 * which it is no longer loaded.
 */
public class InterstitialAd
{
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected())
            {
                loaded = true;
            }
            else
            {
                adListener.onAdFailedToLoad(2);
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
        // Closes at once; AdMob calls onAdClosed only once the user dismisses the ad.
        adListener.onAdClosed();
    }
}
