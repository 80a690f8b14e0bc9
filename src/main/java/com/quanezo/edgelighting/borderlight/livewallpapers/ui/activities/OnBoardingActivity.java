/*
 * Hosts the onboarding pages in the window's content area, opening on the storage page;
 * SkipClickListener calls showPage(1) to move on. Any page but 0 shows the overlay page, and
 * nothing goes on the back stack.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import android.os.Bundle;

import app.onboarding.OverlayPermissionFragment;
import app.onboarding.StoragePermissionFragment;
import base.BaseActivity;

/**
 * Two pages: 0 asks for storage access, 1 for drawing over other apps.
 */
public class OnBoardingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage(0);
    }

    public void showPage(int page) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page == 0 ? new StoragePermissionFragment() : new OverlayPermissionFragment())
                .commit();
    }
}
