package com.garlatix.unity;

import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity: the engine's player activity, which creates the game's bridge and hands
 * it the activity's lifecycle.
 */
public class GameActivity extends UnityPlayerActivity
{
    /**
     * The player activity is created before the bridge is created, and the bridge is paused and
     * destroyed before the player activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        NativeHandler.create(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        NativeHandler.onResume();
    }

    @Override
    protected void onPause()
    {
        NativeHandler.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        NativeHandler.onDestroy();
        super.onDestroy();
    }
}
