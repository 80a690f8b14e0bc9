// Stand-in for the ad SDK's FullScreenContentCallback. Ads are not rebuilt: it is never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
