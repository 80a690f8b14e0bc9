/*
 * Handles the allow button of either onboarding page, with the mode chosen by the constructor
 * overload. Storage mode asks for write access through the fragment's permission request. Overlay
 * mode opens the system overlay settings for this package, so its result arrives in the fragment's
 * activity-result callback.
 */
package components;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.onboarding.OverlayPermissionFragment;
import app.onboarding.StoragePermissionFragment;

/**
 * The allow button of both onboarding pages. The request goes through the page under code 1, so
 * its answer comes back to that page.
 */
public final class AllowClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Typed Object and cast back according to mode.
     */
    public final Object fragment;

    public AllowClickListener(StoragePermissionFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
    }

    public AllowClickListener(OverlayPermissionFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            ((StoragePermissionFragment) fragment).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            OverlayPermissionFragment page = (OverlayPermissionFragment) fragment;
            // The package URI opens this app's own entry in the overlay settings directly.
            page.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + page.requireContext().getPackageName())), 1);
        }
    }
}
