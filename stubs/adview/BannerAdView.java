// Stand-in for the ad SDK's banner view. Ads are not rebuilt: no banner is ever loaded.
package adview;

public class BannerAdView extends com.google.android.gms.ads.BaseAdView {
}
