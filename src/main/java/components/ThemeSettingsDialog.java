/*
 * Shows a theme's title with three buttons. Each click closes the dialog and passes the same
 * ThemeItem to the matching Callback method, so the caller decides what applying, setting as
 * wallpaper or editing does.
 */
package components;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import models.ThemeItem;

/**
 * What to do with a theme: apply it as the edge light, set it as the live wallpaper, or edit it.
 */
public class ThemeSettingsDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void applyTheme(ThemeItem theme);

        void setWallpaper(ThemeItem theme);

        void editTheme(ThemeItem theme);
    }

    public final ThemeItem theme;
    public final Callback callback;

    public ThemeSettingsDialog(Context context, ThemeItem theme, Callback callback) {
        super(context);
        this.theme = theme;
        this.callback = callback;
        setContentView(R.layout.dialog_theme_settings);
        ((TextView) findViewById(R.id.dialogThemeTitle)).setText(theme.title);
        findViewById(R.id.btnApply).setOnClickListener(this);
        findViewById(R.id.btnWallpaper).setOnClickListener(this);
        findViewById(R.id.btnEdit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so a callback that opens another screen or dialog does not leave this
        // one showing.
        dismiss();
        if (view.getId() == R.id.btnApply) {
            callback.applyTheme(theme);
        } else if (view.getId() == R.id.btnWallpaper) {
            callback.setWallpaper(theme);
        } else {
            // Any click that is not apply or wallpaper lands here; besides those two, only btnEdit
            // is wired.
            callback.editTheme(theme);
        }
    }
}
