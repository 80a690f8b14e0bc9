// Stand-in for the ad SDK's full-screen-content callback. Ads are not rebuilt: it does nothing.
package ads;

import android.app.Activity;

public class AdLoadCallback {

    public AdLoadCallback(Activity activity) {
    }
}
