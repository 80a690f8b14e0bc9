// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK (obfuscated jv): SchemaUtil's runtime parts.
// a is the full runtime's message class, b and c its proto2/proto3 unknown-field schemas; the full runtime is not
// bundled, so they are null. d is the lite unknown-field schema.
package com.google.android.gms.internal.ads;

public final class jv {
    public static final Class<?> a = null;
    public static final lv b = null;
    public static final lv c = null;
    public static final lv d = new lv();
}
