/*
 * Handles three home-screen buttons, chosen by the action number given at construction. Action 0
 * opens this app's store listing. Action 1 builds a starting theme, opens CreateThemeActivity in
 * create mode and then shows an interstitial ad if one is loaded. Any other value dismisses the
 * activity's adDialog. Action 1 reads and updates lastClickTime on the activity to drop taps that
 * come too close together.
 */
package app.theme.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import ads.AdLoadCallback;
import ads.AdManager;
import models.ThemeItem;

public final class HomeActionListener implements View.OnClickListener {
  public final int action;
  public final HomeActivity activity;

  public final void onClick(View view) {
    switch (this.action){

      case 0:
          Objects.requireNonNull(activity);
          // The link is built from the application's package name, so it points at this app's own
          // listing.
          Uri marketUri = Uri.parse("market://details?id=" + activity.getApplication().getPackageName());
          Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
          // NEW_TASK together with CLEAR_TASK starts the store in a fresh task instead of on top
          // of the home screen's task.
          marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          try {
            activity.startActivity(marketIntent);
          } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same listing opens through its web address
            // instead; this second launch has no catch of its own.
            Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
            activity.startActivity(new Intent("android.intent.action.VIEW", webUri));
          }
        break;
      case 1:
          Objects.requireNonNull(activity);
          long now = System.currentTimeMillis();
          // ignore clicks that come within 700 ms of the previous one
          boolean rapidClick = now - activity.lastClickTime < 700L;
          // lastClickTime moves only on an accepted tap. With taps at 0, 500 and 1000 ms, the 500
          // ms tap is dropped, and the 1000 ms tap is accepted because it comes 1000 ms after the
          // last accepted one.
          if (!rapidClick) {
              activity.lastClickTime = now;
          }
          if (!rapidClick) {
              // Half the screen width less 200 is passed twice to the theme below: a
              // 1080-pixel-wide screen gives 340.
              int notchWidth = activity.screenWidth / 2 - 200;
              String title = activity.getResources().getString(R.string.Custem_color);
              int[] colors = {ContextCompat.getColor(activity, R.color.color_EB1111),
                      ContextCompat.getColor(activity, R.color.color_1A11EB),
                      ContextCompat.getColor(activity, R.color.color_EB11DA),
                      ContextCompat.getColor(activity, R.color.color_11D6EB),
                      ContextCompat.getColor(activity, R.color.color_EBDA11),
                      ContextCompat.getColor(activity, R.color.color_11EB37),
                      ContextCompat.getColor(activity, R.color.color_EB1111)};
              ThemeItem theme = new ThemeItem(0, title,
                      5, 20,
                      0, 0, colors,
                      "line", 0, "#000000",
                      "", notchWidth, notchWidth,
                      150, 50, 50, false,
                      activity.screenWidth / 2, 100, 60, 60, 50,
                      "No", 100, 50, 30, 30, "No");
              Intent themeIntent = new Intent(activity, CreateThemeActivity.class);
              Bundle bundle = new Bundle();
              // The theme travels inside a nested Bundle stored under "bundle", so the editor has
              // to read that Bundle first and then "theme" from it.
              bundle.putSerializable("theme", theme);
              themeIntent.putExtra("bundle", bundle);
              themeIntent.putExtra("active", "create");
              activity.startActivity(themeIntent);
              // The ad is shown after the editor is launched, and skipped when
              // AdManager.interstitialAd is null.
              InterstitialAd ad = AdManager.interstitialAd;
              if (ad != null) {
                  ad.show(activity);
                  AdManager.interstitialAd.setFullScreenContentCallback(new AdLoadCallback(activity));
              }
          }
        break;
      default:
          this.activity.adDialog.dismiss();
        break;
    }

  }

  public HomeActionListener(HomeActivity activity,int action) {
    this.action= action;
    this.activity = activity;
  }

}
