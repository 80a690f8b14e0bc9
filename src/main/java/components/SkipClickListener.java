/*
 * Handles the skip link of either onboarding page, with the mode set by the constructor used. The
 * storage page switches its host OnBoardingActivity to page 1. The overlay page records the
 * onboarding as done and replaces itself with home.
 */
package components;

import android.content.Intent;
import android.view.View;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.OnBoardingActivity;

import app.onboarding.OverlayPermissionFragment;
import app.onboarding.StoragePermissionFragment;
import prefs.ConfigReader;

/**
 * The skip link of both onboarding pages: the storage page moves on to the overlay page, the
 * overlay page ends the onboarding and opens home.
 */
public final class SkipClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public SkipClickListener(StoragePermissionFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
    }

    public SkipClickListener(OverlayPermissionFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The host activity must be an OnBoardingActivity, or the cast fails.
        if (mode == 0) {
            ((OnBoardingActivity) ((StoragePermissionFragment) fragment).getActivity()).showPage(1);
        } else {
            OverlayPermissionFragment page = (OverlayPermissionFragment) fragment;
            // SplashActivity reads this key from the same preferences file, so later launches go
            // straight home.
            ConfigReader.putBoolean("isFirstTime", false, page.requireContext());
            page.startActivity(new Intent(page.getActivity(), HomeActivity.class));
            // Finishing removes the onboarding from the task, so back from home does not return to
            // it.
            page.getActivity().finish();
        }
    }
}
