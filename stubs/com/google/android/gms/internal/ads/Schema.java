// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: the Schema of a message type.
package com.google.android.gms.internal.ads;

public interface Schema<T> {
}
