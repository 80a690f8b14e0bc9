/*
 * The caller fills in theme, position and callback before show(). Each show() builds a new dialog
 * from the current values, and position is not passed on.
 */
package app.controllers;

import android.content.Context;

import components.ThemeSettingsDialog;
import models.ThemeItem;

/**
 * Opens the settings dialog of the tapped theme; the dialog reports the choice to callback.
 */
public class ThemeController {
    public final Context context;
    public ThemeItem theme;
    public int position;
    public ThemeSettingsDialog.Callback callback;

    public ThemeController(Context context) {
        this.context = context;
    }

    public void show() {
        new ThemeSettingsDialog(context, theme, callback).show();
    }
}
