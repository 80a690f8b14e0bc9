/*
 * A Runnable with two uses, picked by the constructor that built it. A SplashActivity gives action
 * 0 and a ThemeFragment gives action 1, and run casts target back to that type. Action 0 opens
 * HomeActivity; action 1 starts the fragment's ThemeLoadTask with an empty string.
 */
package app.theme.listeners;

import android.content.Intent;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.SplashActivity;

import java.util.Objects;

import app.onboarding.ThemeFragment;

public final class SplashRunnable implements Runnable {
  public final Object target;
  public final int action;


  public final void run() {
    switch (this.action){

      case 0:
        SplashActivity splashActivity = (SplashActivity) this.target;
        Objects.requireNonNull(splashActivity);
        splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
        // finish removes the splash screen, so Back from home does not return to it.
        splashActivity.finish();
        break;

      default:
        ThemeFragment fragment = (ThemeFragment) this.target;
        fragment.new ThemeLoadTask().execute("");
        break;

    }

  }

  public SplashRunnable(SplashActivity activity) {
    this.action = 0;
    this.target= activity;

  }


  public SplashRunnable(ThemeFragment fragment) {
    this.action = 1;
    this.target= fragment;

  }

}
