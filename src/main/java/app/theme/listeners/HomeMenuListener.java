/*
 * Serves the home screen's share, menu and back buttons. Each instance holds one action number and
 * the HomeActivity it acts on.
 */
package app.theme.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;

import java.util.Objects;

public final class HomeMenuListener implements View.OnClickListener {
  public final int action;
  public final HomeActivity activity;

  /**
   * Action 0 shares the app, action 1 opens the home popup menu, and any other value calls
   * backDispatcher.onBackPressed().
   */
  public final void onClick(View view) {
    switch (this.action){

      case 0:
        Objects.requireNonNull(activity);
        // Any exception from building or starting the chooser is caught and ignored, so a failed
        // share leaves the screen as it was.
        try {
          Intent shareIntent = new Intent("android.intent.action.SEND");
          shareIntent.setType("text/plain");
          shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
          // The shared text begins with a newline and ends with a store link built from this app's
          // package name.
          shareIntent.putExtra("android.intent.extra.TEXT", "\nLet me recommend you this application\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
          activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {

        }
        break;
      case 1:
          Objects.requireNonNull(activity);
          // The popup is anchored to the tapped view, and its item taps go to a
          // PrivacyMenuListener for the same activity.
          PopupMenu popup = new PopupMenu(activity, view);
          popup.getMenuInflater().inflate(R.menu.menu_home, popup.getMenu());
          popup.setOnMenuItemClickListener(new PrivacyMenuListener(activity));
          popup.show();
        break;
      default:
          this.activity.backDispatcher.onBackPressed();
        break;
    }

  }

  public HomeMenuListener(HomeActivity activity,int action) {
    this.action= action;
    this.activity = activity;
  }

}
