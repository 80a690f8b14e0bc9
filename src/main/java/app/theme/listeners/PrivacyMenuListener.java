/*
 * Handles taps in the home popup menu: the privacy item opens the privacy_policy string as a URI
 * through a VIEW intent.
 */
package app.theme.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;

import java.util.Objects;

public final class PrivacyMenuListener implements  PopupMenu.OnMenuItemClickListener {
  public final HomeActivity activity;

    public final boolean onMenuItemClick(MenuItem item) {
        Objects.requireNonNull(activity);
        if (item.getItemId() == R.id.privacy) {
              Intent intent = new Intent("android.intent.action.VIEW");
              intent.setData(Uri.parse(activity.getString(R.string.privacy_policy)));
              activity.startActivity(intent);
        }
        // true is returned for every item, so each tap counts as handled even when it is not the
        // privacy item.
        return true;
    }

  public PrivacyMenuListener(HomeActivity activity) {
    this.activity = activity;
  }

}
