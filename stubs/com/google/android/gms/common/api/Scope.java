// Stand-in for Play services' com.google.android.gms.common.api.Scope: an OAuth scope with its parcel version code.
package com.google.android.gms.common.api;

public final class Scope {
    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        // Takes a null or empty scopeUri, which Play services' Scope rejects.
        this.scopeUri = scopeUri;
    }
}
