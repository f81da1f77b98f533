package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener: the events an ad reports, each ignored unless
 * overridden.
 */
public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }
}
