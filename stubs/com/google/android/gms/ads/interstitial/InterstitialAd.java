// Stand-in for the ad SDK's InterstitialAd. Ads are not rebuilt: none is ever loaded, so
// AdManager.interstitialAd stays null and these members are never reached.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    public void show(Activity activity) {
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }
}
