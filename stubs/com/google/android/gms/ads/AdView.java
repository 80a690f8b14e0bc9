// Stand-in for the ad SDK's banner AdView. Ads are not rebuilt: no banner is ever loaded.
package com.google.android.gms.ads;

public class AdView extends BaseAdView {
}
