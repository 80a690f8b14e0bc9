/*
 * Opens the theme settings dialog for a tapped item by loading the item, its position and a fresh
 * SettingsCallback into the fragment's themeController and then showing it.
 */
package app.onboarding;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Radio;

import models.ThemeItem;

import wallpaper.render.WallpaperRenderTask;

public final class ItemSelectionListener implements WallpaperRenderTask.RenderCallback {
    public final Object fragment;

    @Override
    public void onItemSelected(int position) {
        ThemeFragment fragment = (ThemeFragment) this.fragment;
        if (fragment.isClickTooFast()) {
            return;
        }
        // position indexes fragment.themes directly, so it must lie inside that list's bounds.
        fragment.themeController.theme = (ThemeItem) fragment.themes.get(position);
        fragment.themeController.position = position;
        fragment.themeController.callback = new SettingsCallback(fragment);
        fragment.themeController.show();
    }

    public ItemSelectionListener(Radio radio) {
        this.fragment = radio;
    }

    public ItemSelectionListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }
}
