// Stand-in for the app's full-screen-content callback on the ad SDK's interstitial. Ads are not
// rebuilt: it does nothing.
package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdLoadCallback extends FullScreenContentCallback {

    public AdLoadCallback(Activity activity) {
    }
}
