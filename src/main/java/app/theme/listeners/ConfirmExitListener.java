package app.theme.listeners;

import android.content.DialogInterface;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {
  public final CreateThemeActivity activity;

  /**
   * Order matters. allowExit and canTrackStop are set before onBackPressed runs, so that call sees the
   * new flags; showAd comes after it.
   */
  public final void onClick(DialogInterface dialog, int which) {
    activity.allowExit = true;
    activity.canTrackStop = false;
    dialog.dismiss();
    activity.onBackPressed();
    activity.showAd();
  }

  public ConfirmExitListener(CreateThemeActivity activity) {
    this.activity = activity;
  }

}
