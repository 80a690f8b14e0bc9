// Stand-in for the ad SDK's base ad view (obfuscated name d_2; a() destroys the ad). Ads are not
// rebuilt: there is nothing to destroy.
package com.google.android.gms.ads;

public class d_2 {

    public void a() {
    }
}
