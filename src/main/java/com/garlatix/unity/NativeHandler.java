/*
 * Acts as the static bridge between the Unity game and Android ads. create builds the interstitial
 * controller, picks the rewarded controller by the use_unity_ads boolean resource, and then starts
 * both loads. The show methods run on the UI thread through the stored activity. Ad listeners call
 * the send_ methods, which deliver UnitySendMessage calls to the game object named game. create
 * must run before any show or share call, since those use gameActivity and the controllers. The
 * lifecycle methods skip any controller that is null.
 */
package com.garlatix.unity;

import android.content.Intent;

import com.garlatix.racer.R;
import com.unity3d.player.UnityPlayer;

public class NativeHandler
{
    /**
     * Set by create and cleared by onDestroy; because they are static, one pair of controllers is
     * shared across the process.
     */
    public static AdmobController admobController;
    public static ARewardedAd rewardedAdController;


    private static GameActivity gameActivity;

    public static void create(GameActivity gameActivity)
    {
        Log.i("NativeHandler create");

        NativeHandler.gameActivity = gameActivity;

        admobController = new AdmobController(gameActivity);

        // When use_unity_ads is true, Unity Ads serves rewarded ads, otherwise AdMob does; the
        // interstitial always comes from AdMob.
        rewardedAdController = gameActivity.getResources().getBoolean(R.bool.use_unity_ads) ? new UnityRewardedAdController() : new AdmobRewardedAdController();
        rewardedAdController.setGameActivity(gameActivity);

        admobController.createAndLoad();

        rewardedAdController.createAndLoad();
    }

    public static void showInterstitial()
    {
        gameActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.i("showInterstitial");

                if(admobController.isReady())
                {
                    admobController.showInterstitial();
                }
                else
                {
                    // The game hears back whether or not an interstitial shows:
                    // OnInterstitialClosed after a close, OnAdsNotReady here.
                    send_AdsNotReady();

                }
            }
        });
    }

    public static void showRewardedAd()
    {
        gameActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                Log.i("showRewardedAd");

                if(rewardedAdController.isReady())
                {
                    rewardedAdController.showAd();
                }
                else
                {
                    // Unlike the interstitial path, a rewarded ad that is not ready only logs a
                    // warning and sends the game nothing.
                    Log.w("rewardedAd not ready");
                }
            }
        });
    }

    public static void shareThisGame()
    {
        gameActivity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, gameActivity.getString(R.string.app_name));
                    // The shared text is an https store page link built from the package name.
                    String storeLink = "https://play.google.com/store/apps/details?id=" + gameActivity.getApplicationContext().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink);
                    gameActivity.startActivity(Intent.createChooser(shareIntent, "Pick"));
                }
                catch (Exception e)
                {
                    // A failure to start the chooser is only logged; the game is not told.
                    Log.w(e.toString());
                }
            }
        });
    }

    public static void send_AdCallback()
    {
        Log.i("send_AdCallback");
        try
        {
            // Any exception from the send is logged and swallowed, so the ad listener that called
            // this method does not see it.
            UnityPlayer.UnitySendMessage("game", "OnInterstitialClosed", "");
        }
        catch (Exception e)
        {
            Log.e("UnitySendMessage failed" +  e.getMessage());
        }
    }

    public static void send_OnRewardedAdReady()
    {
        Log.i("send_OnRewardedAdReady");
        try
        {
            UnityPlayer.UnitySendMessage("game", "OnRewardedAdReady", "");
        }
        catch (Exception e)
        {
            Log.e("UnitySendMessage failed" +  e.getMessage());
        }
    }

    public static void send_OnRewardedAdCompleted()
    {
        Log.i("send_OnRewardedAdCompleted");
        try
        {
            UnityPlayer.UnitySendMessage("game", "OnRewardedAdCompleted", "");
        }
        catch (Exception e)
        {
            Log.e("UnitySendMessage failed" + e.getMessage());
        }
    }

    public static void send_AdsNotReady()
    {
        Log.i("sending sendAdsNotReady");
        try
        {
            UnityPlayer.UnitySendMessage("game", "OnAdsNotReady", "");
        }
        catch (Exception e)
        {
            Log.e("UnitySendMessage failed" + e.getMessage());
        }
    }

    public static void send_OnTest()
    {
        Log.i("sending test");
        try
        {
            UnityPlayer.UnitySendMessage("game", "OnTest", "");
        }
        catch (Exception e)
        {
            Log.e("UnitySendMessage failed" + e.getMessage());
        }
    }

    /**
     * Both controllers receive the activity's lifecycle calls here.
     */
    public static void onResume()
    {
        if(admobController != null) { admobController.onResume(); }
        if(rewardedAdController != null) { rewardedAdController.onResume(); }
    }

    public static void onPause()
    {
        if(admobController != null) { admobController.onPause(); }
        if(rewardedAdController != null) { rewardedAdController.onPause(); }
    }

    public static void onDestroy()
    {
        try
        {
            if (admobController != null)
            {
                admobController.onDestroy();
                // Nulling the fields makes later lifecycle calls, including a repeated onDestroy,
                // skip these controllers.
                admobController = null;
            }
            if (rewardedAdController != null)
            {
                rewardedAdController.onDestroy();
                rewardedAdController = null;
            }
        }
        catch (Exception e)
        {
            // Logs directly through android.util.Log so quit errors appear even when Log.DEBUG is
            // false.
            android.util.Log.w("NativeHandler", "Quit error: " + e.getMessage());
        }
    }

}
