// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: GeneratedMessageLite, the base of lite messages.
package com.google.android.gms.internal.ads;

public abstract class GeneratedMessageLite {
}
