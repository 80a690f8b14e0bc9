package app.onboarding;

import components.ThemeSettingsDialog;

/**
 * Holds the theme fragment for the settings dialog; it overrides no callback method.
 */
public class SettingsCallback implements ThemeSettingsDialog.Callback {

    public final ThemeFragment fragment;

    public SettingsCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }


}
