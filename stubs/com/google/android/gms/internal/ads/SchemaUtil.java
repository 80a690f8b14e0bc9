// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: SchemaUtil's runtime parts.
// The full runtime's message class and its proto2/proto3 unknown-field schemas are null, since the full runtime
// is not bundled; the lite unknown-field schema is there.
package com.google.android.gms.internal.ads;

public final class SchemaUtil {
    public static final Class<?> GENERATED_MESSAGE_CLASS = null;
    public static final UnknownFieldSchema PROTO2_UNKNOWN_FIELD_SET_SCHEMA = null;
    public static final UnknownFieldSchema PROTO3_UNKNOWN_FIELD_SET_SCHEMA = null;
    public static final UnknownFieldSchema UNKNOWN_FIELD_SET_LITE_SCHEMA = new UnknownFieldSchema();
}
