// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK (obfuscated fv): MessageSchema, made by F (newSchema).
package com.google.android.gms.internal.ads;

import app.schema.InstanceSchema;
import app.schema.ListSchema;
import app.schema.MapSchemas;
import app.schema.MessageDescriptor;

public final class fv<T> implements iv<T> {
    public final MessageDescriptor descriptor;
    public final InstanceSchema instanceSchema;
    public final ListSchema listSchema;
    public final lv unknownFields;
    public final wu extensions;
    public final MapSchemas mapSchema;

    private fv(MessageDescriptor descriptor, InstanceSchema instanceSchema, ListSchema listSchema, lv unknownFields, wu extensions, MapSchemas mapSchema) {
        this.descriptor = descriptor;
        this.instanceSchema = instanceSchema;
        this.listSchema = listSchema;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.mapSchema = mapSchema;
    }

    public static <T> fv<T> F(MessageDescriptor descriptor, InstanceSchema instanceSchema, ListSchema listSchema, lv unknownFields, wu extensions, MapSchemas mapSchema) {
        return new fv<>(descriptor, instanceSchema, listSchema, unknownFields, extensions, mapSchema);
    }
}
