// Stand-in for the app's ad loader on the ad SDK. Ads are not rebuilt: no interstitial or banner
// is ever loaded.
package ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdManager {

    public static InterstitialAd interstitialAd;

    private AdManager() {
    }

    public static AdView loadBanner(Activity activity, LinearLayout container) {
        return null;
    }
}
