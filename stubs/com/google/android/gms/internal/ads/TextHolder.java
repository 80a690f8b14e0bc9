// Stand-in for a Google Mobile Ads SDK internal class: a holder of one text value.
package com.google.android.gms.internal.ads;

public class TextHolder {
    private final String value;

    public TextHolder(String value) {
        this.value = value;
    }

    public String getText() {
        return value;
    }
}
