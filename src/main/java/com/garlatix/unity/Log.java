/*
 * Wraps android.util.Log so that each call writes only when the static DEBUG flag is true, and it
 * starts false. One-argument calls use the tag npp.
 */
package com.garlatix.unity;

public class Log
{
    public static boolean DEBUG = false;

    public static void i(String sMsg)
    {
        if (DEBUG)
            android.util.Log.i("npp", sMsg);
    }
    public static void i(String sTag, String sMsg)
    {
        if (DEBUG)
            android.util.Log.i(sTag, sMsg);
    }

    public static void e(String sMsg)
    {
        if (DEBUG)
            android.util.Log.e("npp", sMsg);
    }

    public static void w(String sMsg)
    {
        if (DEBUG)
            android.util.Log.w("npp", sMsg);
    }
}
