// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: MessageSchema, made by newSchema.
package com.google.android.gms.internal.ads;

import app.schema.InstanceSchema;
import app.schema.ListSchema;
import app.schema.MapSchemas;
import app.schema.MessageDescriptor;

public final class MessageSchema<T> implements Schema<T> {
    public final MessageDescriptor descriptor;
    public final InstanceSchema instanceSchema;
    public final ListSchema listSchema;
    public final UnknownFieldSchema unknownFields;
    public final ExtensionSchema extensions;
    public final MapSchemas mapSchema;

    private MessageSchema(MessageDescriptor descriptor, InstanceSchema instanceSchema, ListSchema listSchema, UnknownFieldSchema unknownFields, ExtensionSchema extensions, MapSchemas mapSchema) {
        this.descriptor = descriptor;
        this.instanceSchema = instanceSchema;
        this.listSchema = listSchema;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.mapSchema = mapSchema;
    }

    /**
     * This stub's newSchema only stores its arguments, while protobuf-lite's builds the message's
     * field layout from the message info it is given.
     */
    public static <T> MessageSchema<T> newSchema(MessageDescriptor descriptor, InstanceSchema instanceSchema, ListSchema listSchema, UnknownFieldSchema unknownFields, ExtensionSchema extensions, MapSchemas mapSchema) {
        return new MessageSchema<>(descriptor, instanceSchema, listSchema, unknownFields, extensions, mapSchema);
    }
}
