// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK (obfuscated iv): the Schema of a message type.
package com.google.android.gms.internal.ads;

public interface iv<T> {
}
