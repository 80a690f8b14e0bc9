// Stand-in for the app's ad loader on the ad SDK. Ads are not rebuilt: no interstitial or banner
// is ever loaded.
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import adsdk.FullScreenAd;
import adview.BannerAdView;

public final class AdManager {

    public static FullScreenAd interstitialAd;

    private AdManager() {
    }

    public static BannerAdView loadBanner(Activity activity, LinearLayout container) {
        return null;
    }
}
