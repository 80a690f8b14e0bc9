// Stand-in for the ad SDK's interstitial (full-screen) ad. Ads are not rebuilt: none is ever
// loaded, so AdManager.interstitialAd stays null and these members are never reached.
package adsdk;

import android.app.Activity;

import ads.AdLoadCallback;

public class FullScreenAd {

    public void show(Activity activity) {
    }

    public void setCallback(AdLoadCallback callback) {
    }
}
