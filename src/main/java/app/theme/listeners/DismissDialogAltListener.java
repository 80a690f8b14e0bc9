package app.theme.listeners;

import android.content.DialogInterface;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

public final class DismissDialogAltListener implements DialogInterface.OnClickListener {
  public static final DismissDialogAltListener INSTANCE = new DismissDialogAltListener();

  public final void onClick(DialogInterface dialog, int which) {
      int defaultIndex = CreateThemeActivity.DEFAULT_INDEX;
              dialog.dismiss();
  }

}
