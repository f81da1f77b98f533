package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the AdMob SDK's rewarded video: loadAd completes later on the main looper, and fails
 * with a network error while the device is offline; show plays the ad through to its reward and
 * closes it; destroy drops the loaded ad and the listener.
 */
public class RewardedVideoAd
{
    private final Context context;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context)
    {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (listener == null)
            {
                return;
            }
            NetworkInfo network = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected())
            {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
            else
            {
                listener.onRewardedVideoAdFailedToLoad(2);
            }
        });
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        // Every event fires at once here; AdMob sends them while the user watches, and rewards
        // only a finished video.
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context)
    {
    }

    public void pause(Context context)
    {
    }

    public void destroy(Context context)
    {
        loaded = false;
        listener = null;
    }
}
