package app.theme.listeners;

import android.content.DialogInterface;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

/**
 * Stateless, so one shared INSTANCE serves every dialog; any button simply dismisses it.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  public final void onClick(DialogInterface dialog, int which) {
      int defaultIndex = CreateThemeActivity.DEFAULT_INDEX;
              dialog.dismiss();
  }

}
