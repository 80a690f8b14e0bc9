// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: an ExtensionSchema.
package com.google.android.gms.internal.ads;

public class ExtensionSchema {
}
