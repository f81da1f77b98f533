package com.unity3d.player;

/**
 * Stand-in for the Unity engine's player. There is no engine here, so each message the game
 * would receive is logged under the tag Unity instead.
 */
public class UnityPlayer
{
    public static void UnitySendMessage(String gameObject, String method, String message)
    {
        android.util.Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
