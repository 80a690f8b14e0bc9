package app.theme.listeners;

import android.content.DialogInterface;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
  public final CreateThemeActivity activity;

  /**
   * Order matters. allowBack and isEdited are set before onBackPressed runs, so that call sees the
   * new flags; finishExit comes after it.
   */
  public final void onClick(DialogInterface dialog, int which) {
      CreateThemeActivity activity = this.activity;
              activity.allowBack = true;
              activity.isEdited = false;
              dialog.dismiss();
              activity.onBackPressed();
              activity.finishExit();
  }

  public ConfirmExitListener(CreateThemeActivity activity) {
    this.activity = activity;
  }

}
