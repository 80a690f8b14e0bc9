// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK: MessageSetSchema.
package com.google.android.gms.internal.ads;

import app.schema.DefaultMessage;

public final class MessageSetSchema<T> implements Schema<T> {
    public final UnknownFieldSchema unknownFields;
    public final ExtensionSchema extensions;
    public final DefaultMessage defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFields, ExtensionSchema extensions, DefaultMessage defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
