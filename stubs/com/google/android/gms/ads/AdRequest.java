package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request. No ad server is asked here, so a request carries
 * nothing.
 */
public class AdRequest
{
    public static class Builder
    {
        public Builder addTestDevice(String deviceId)
        {
            // The device id is ignored here; in AdMob it marks that device as a test device.
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
