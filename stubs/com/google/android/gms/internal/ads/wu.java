// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK (obfuscated wu): an ExtensionSchema.
package com.google.android.gms.internal.ads;

public class wu {
}
