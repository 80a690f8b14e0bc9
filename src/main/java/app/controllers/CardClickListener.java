/*
 * Any click, whatever view it comes from, calls setupThemeList(2) on the fragment given at
 * construction.
 */
package app.controllers;

import android.view.View;

import app.onboarding.ThemeFragment;

/**
 * The two-column button of the theme list.
 */
public final class CardClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public CardClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setupThemeList(2);
    }
}
