/*
 * Defines the rewarded-ad contract that NativeHandler drives; setGameActivity must run before
 * createAndLoad, since subclasses build their ads from gameActivity.
 */
package com.garlatix.unity;

public abstract class ARewardedAd
{
    protected GameActivity gameActivity;

    abstract void createAndLoad();
    abstract void loadRewardedAd();
    abstract boolean isReady();
    abstract void showAd();

    abstract void onResume();
    abstract void onPause();
    abstract void onDestroy();

    public void setGameActivity(GameActivity gameActivity)
    {
        this.gameActivity = gameActivity;
    }
}
