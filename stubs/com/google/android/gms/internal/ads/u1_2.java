// Stand-in for a Google Mobile Ads SDK internal class (obfuscated u1): a holder of one text value, read by f().
package com.google.android.gms.internal.ads;

public class u1_2 {
    private final String value;

    public u1_2(String value) {
        this.value = value;
    }

    public String f() {
        return value;
    }
}
