/*
 * Robolectric tests of OnBoardingActivity's two permission pages, which press the Allow card and
 * then deliver each result by hand. On the storage page, a denial shows a toast and keeps the
 * page, while a grant replaces it with the overlay page. On the overlay page, a click opens the
 * system overlay settings for this package. Only a return with overlays allowed then opens
 * HomeActivity, finishes the activity and stores isFirstTime as false.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import prefs.ConfigReader;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    /**
     * One permission, used both as the expected request and as the permissions argument of the
     * faked result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static OnBoardingActivity onboarding() {
        // setup() takes the activity through create, start, resume and visible, so the first
        // page's views exist and can be clicked.
        return Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
    }

    @Test
    public void storagePageAsksForStorageThenMovesOn() {
        OnBoardingActivity activity = onboarding();
        activity.findViewById(R.id.cardViewAllow).performClick();
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request but never answers it, so the result is
        // delivered directly here, with request code 1.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.ic_storage));

        // A fresh activity, so the grant path also starts from the storage page.
        activity = onboarding();
        activity.findViewById(R.id.cardViewAllow).performClick();
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        // Null means the storage view has left the hierarchy rather than being hidden, and the
        // overlay page's view has taken its place.
        assertNull(activity.findViewById(R.id.ic_storage));
        assertNotNull(activity.findViewById(R.id.ic_overlay));
    }

    @Test
    public void overlayPageEndsTheOnboardingWhenGranted() {
        Context app = RuntimeEnvironment.getApplication();
        OnBoardingActivity activity = onboarding();
        activity.showPage(1);
        // Overlays are off before the click, so the activity has to send the user to the settings
        // screen.
        ShadowSettings.setCanDrawOverlays(false);
        activity.findViewById(R.id.cardViewAllow).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The data is a package: URI naming this app, so settings opens on this app's own entry.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // back from the settings without the permission: the page stays
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // getNextStartedActivity takes intents off a queue, so null means that returning from
        // settings started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // This time overlays become allowed while the user is in settings, and the result code is
        // still CANCELED, so the outcome depends on the permission and not on the result code.
        activity.findViewById(R.id.cardViewAllow).performClick();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(ConfigReader.getBoolean("isFirstTime", app));
    }
}
