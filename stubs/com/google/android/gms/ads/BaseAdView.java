// Stand-in for the ad SDK's BaseAdView (destroy() destroys the ad). Ads are not rebuilt: there is
// nothing to destroy.
package com.google.android.gms.ads;

public class BaseAdView {

    public void destroy() {
    }
}
