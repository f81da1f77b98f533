/*
 * Static helpers that query the package manager about this app and other installed apps, and build
 * or launch intents for them.
 */
package com.garlatix.unity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils
{
    public static String getPackageName(Context context)
    {
        return context.getPackageName();
    }

    public static int getCurrentVersion(Context context)
    {
        PackageInfo pInfo = null;
        // Stays 0 when the package lookup throws NameNotFoundException; the stack trace is printed
        // and 0 is returned.
        int currentAppVersionCode = 0;

        try
        {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            currentAppVersionCode = pInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return currentAppVersionCode;
    }

    public static String getApplicationName(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // labelRes is the label's string resource id; it is 0 when the label is literal text, and
        // getString then throws Resources.NotFoundException.
        int stringId = applicationInfo.labelRes;
        return context.getString(stringId);
    }

    public static boolean isPackageInstalled(Context context, String packageId)
    {
        PackageManager pm = context.getPackageManager();
        // Scans every installed application and compares package names exactly, returning true on
        // the first match and false if none matches.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo applicationInfo : packages)
        {
            if(applicationInfo.packageName.equals(packageId))
                return true;
        }
        return false;
    }

    public static String getMarketUrl(Context context)
    {
        return "market://details?id=" + context.getPackageName();
    }

    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity; then nothing is started.
     */
    public static void launchApp(Context context, String packageId)
    {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageId);
        if(launchIntent != null)
            context.startActivity(launchIntent);
    }
}
