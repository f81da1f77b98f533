/*
 * Checks AppUtils' answers about this app and others against the running build. Each test starts
 * from a fully set-up GameActivity and passes it as the context to each AppUtils call.
 * Robolectric's package manager decides which packages count as installed.
 */
package com.garlatix.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.garlatix.racer.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's questions about apps, asked with a GameActivity that Robolectric launches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest
{
    private GameActivity activity;

    @Before
    public void launch()
    {
        // setup() takes the activity through create, start and resume, so GameActivity.onCreate
        // has run before each test.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    @Test
    public void thisAppIsTheManifests()
    {
        assertEquals(BuildConfig.APPLICATION_ID, AppUtils.getPackageName(activity));
        assertEquals(BuildConfig.VERSION_CODE, AppUtils.getCurrentVersion(activity));
        assertEquals("Racer", AppUtils.getApplicationName(activity));
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, AppUtils.getMarketUrl(activity));
    }

    @Test
    public void installedPackagesAreFound()
    {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Registering the package with the shadow package manager is what makes it count as
        // installed; the app's own package is known without this step.
        shadowOf(activity.getPackageManager()).installPackage(other);
        assertTrue(AppUtils.isPackageInstalled(activity, BuildConfig.APPLICATION_ID));
        assertTrue(AppUtils.isPackageInstalled(activity, "com.example.other"));
        assertFalse(AppUtils.isPackageInstalled(activity, "com.example.absent"));
    }

    @Test
    public void launchAppStartsTheLauncherActivityOfAnInstalledAppOnly()
    {
        // The absent package is tried first, so if it started anything the first started activity
        // would not be GameActivity.
        AppUtils.launchApp(activity, "com.example.absent");
        AppUtils.launchApp(activity, BuildConfig.APPLICATION_ID);
        assertEquals(GameActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
